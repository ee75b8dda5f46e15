/*
 * Handles clicks on the code verification screen. Mode 0 reads the entered fields, checks the code
 * and starts verification. Any other mode hides the keyboard and calls signUp again with the
 * stored username.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard

class VerificationClickListener(private val activity: CodeVerificationActivity, private val mode : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
               onClickImplementation(v)
            }
            else -> {
               onClickImplementation2(v)
            }
        }
    }

    private fun onClickImplementation(v: View?) {
        var pass: String?
        var code: String?
        activity.hideSoftKeyboard()
        // The first password field is kept on the activity as pendingTopChannelPassword.
        pass = activity.binding.verificationPasswordFirstInputText.text?.toString()
        activity.pendingTopChannelPassword = pass
        activity.binding.verificationPasswordSecondInputText.text?.toString()
        // pendingPassword is filled from the verification code field, and that value is what gets
        // checked and sent to verify.
        activity.pendingPassword = activity.binding.verificationCodeTextInput.text?.toString()
        code = activity.pendingPassword
        // A null or empty code shows an info dialog, kept in activity.dialog, and returns before
        // the loading indicator is shown or verify is called.
        if (code.isNullOrEmpty()) {
            activity.dialog = DialogManager.showInfo(activity, activity.getString(R.string.field_verification_code_required_error), false, {
                // onOkButtonClick
            } )
            return
        }
        // The indicator is shown before the verify request, so it is visible while the request
        // runs.
        activity.binding.loadingIndicator.show()
        activity.verifySignUpViewModel.verify(activity.appFlavor(), activity.pendingPassword, activity.prefs.username)
    }

    private fun onClickImplementation2(v: View?) {
        activity.hideSoftKeyboard()
        activity.signUpViewModel.signUp(activity.appFlavor(), activity.prefs.username)
    }

}
