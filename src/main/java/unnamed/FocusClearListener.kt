/*
 * Keeps a phone prefix at the start of an input when it gains focus. If the text is null or lacks
 * the fragment's prefix, the field is reset to just the prefix with the cursor after it. method
 * picks the target: 0 is the login input of BillingLoginFragment, 1 the phone input of
 * BillingSmsFragment, and any other value does nothing.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginFragment
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment

/**
 * method 0 and 1 cast fragment to a specific fragment type. A mismatched fragment throws
 * ClassCastException on focus.
 */
class FocusClearListener(private val fragment: Any, private val method: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (method) {
            0 -> {
                val owner = fragment as BillingLoginFragment
                val text = owner.binding.mtsLoginInput.text?.toString()
                // Losing focus never edits the text, and text that already starts with the prefix
                // is left alone.
                if (hasFocus && (text == null || !text.startsWith(owner.phonePrefix))) {
                    owner.binding.mtsLoginInput.text?.clear()
                    owner.binding.mtsLoginInput.setText(owner.phonePrefix)
                    // The cursor goes to the prefix length, so for a three-character prefix it
                    // lands at index 3 and typing continues after it.
                    owner.binding.mtsLoginInput.setSelection(owner.phonePrefix.length)
                }
            }

            1 -> {
                val owner = fragment as BillingSmsFragment
                val text = owner.binding.mtsPhoneInput.text?.toString()
                if (hasFocus && (text == null || !text.startsWith(owner.phonePrefix))) {
                    owner.binding.mtsPhoneInput.text?.clear()
                    owner.binding.mtsPhoneInput.setText(owner.phonePrefix)
                    owner.binding.mtsPhoneInput.setSelection(owner.phonePrefix.length)
                }
            }
        }
    }
}
