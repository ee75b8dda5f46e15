/*
 * Click handler for the OTP request sheet, where the action value picks the behaviour: 0 checks
 * the entered phone number and requests an OTP, 1 closes the sheet, and any other value opens
 * new-user navigation. Check failures appear as non-cancelable alerts kept in the fragment's
 * loadingDialog.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.login.RequestOTPBottomSheetFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard

class OtpDialogClickListener(private val fragment: RequestOTPBottomSheetFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Null field text becomes the empty string, so phoneNumber is non-null for the
                // checks below.
                fragment.phoneNumber = fragment.binding.forgotPassInputText.text?.toString()?:""
                if (fragment.phoneNumber!!.isBlank()) {
                    fragment.loadingDialog = AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.field_phone_number_required_error)
                        .setCancelable(false)
                        .setPositiveButton("OK", DialogDismissListener(15)).create()
                    fragment.loadingDialog?.show()
                } else if(!fragment.phoneNumber!!.startsWith("00")) {
                    fragment.loadingDialog =
                        AlertDialog.Builder(fragment.requireContext()).setMessage(fragment.getString(R.string.username_error)).setCancelable(false)
                            .setPositiveButton("OK", DialogDismissListener(16)).create()
                    fragment.loadingDialog?.show()
                } else {
                    // The keyboard is hidden only after a valid request is sent.
                    fragment.viewModel.requestOtpFor(fragment.phoneNumber!!)
                    fragment.hideSoftKeyboard()
                }
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                Navigation.navigateToNewUserActivity(fragment.requireActivity())
            }
        }
    }
}
