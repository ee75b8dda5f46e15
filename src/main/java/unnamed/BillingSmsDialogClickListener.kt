/*
 * Handles a dialog button for a BillingSmsFragment, choosing the reaction by the action index
 * fixed at construction; the pressed button's which value is never read. Most indices only dismiss
 * the fragment's dialog property. The rest close the clicked dialog and then open the provider
 * link in a browser, put the keyboard on the OTP or phone input, or request a new OTP.
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.login.billing.BillingLoginActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.showKeyboardOn

class BillingSmsDialogClickListener(
    private val optionFragment: BillingSmsFragment,
    private val actionIndex: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionIndex) {
            // This dismisses the fragment's dialog rather than the clicked one, and does nothing
            // if that dialog is null.
            0 -> optionFragment.dialog?.dismiss()
            1 -> optionFragment.dialog?.dismiss()
            2 -> {
                dialog.dismiss()
                Navigation.navigateToBrowser(optionFragment.requireActivity(), optionFragment.getString(R.string.provider_mts_link))
            }

            3 -> {
                dialog.dismiss()
                optionFragment.showKeyboardOn(optionFragment.binding.loginOtpCodeInput)
            }
            4 -> {
                dialog.dismiss()
                val mtsPhoneInput = optionFragment.binding.mtsPhoneInput
                // The keyboard call is posted to the input, so it runs after the current click
                // handling rather than inside it.
                mtsPhoneInput.post {
                    optionFragment.showKeyboardOn(mtsPhoneInput)
                }
            }

            5 -> {
                // Loading is shown only when the host activity is a BillingLoginActivity.
                optionFragment.requestOtpViewModel.requestOtpFor(
                    optionFragment.partnerId,
                    optionFragment.username,
                    "arena"
                )
                (optionFragment.activity as? BillingLoginActivity)?.showLoading()
                dialog.dismiss()
            }

            6 -> optionFragment.dialog?.dismiss()
            7 -> optionFragment.dialog?.dismiss()
            8 -> optionFragment.dialog?.dismiss()
            9 -> optionFragment.dialog?.dismiss()

            10 -> {
                dialog.dismiss()
                Navigation.navigateToBrowser(optionFragment.requireActivity(), optionFragment.getString(R.string.provider_mts_link))
            }

            11 -> optionFragment.dialog?.dismiss()
            else -> optionFragment.dialog?.dismiss()
        }
    }

}
