/*
 * As a no-argument callback, dismisses the verification activity's current dialog, and does
 * nothing while that dialog is null.
 */
package unnamed

import com.zenvelio.iptv.front.newuser.CodeVerificationActivity

// Every action dismisses the dialog.
class DialogDismisser(private val activity: CodeVerificationActivity, action: Int) : () -> Unit {
    override fun invoke() {
        activity.dialog?.dismiss()
    }
}
