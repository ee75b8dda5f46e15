/*
 * Wraps a PasswordChangeActivity as a no-argument callback that closes the activity's current
 * dialog when it is invoked.
 */
package unnamed

import com.zenvelio.iptv.front.password.PasswordChangeActivity

class DismissDialogLambda(val activity: PasswordChangeActivity, val variant: Int) : () -> Unit
{

    override fun invoke() {
        // Every variant, including values outside 0 to 3, dismisses the same dialog, and the ?.
        // call does nothing when dialog is null.
        when (variant) {
            1 -> {
                activity.dialog?.dismiss()
                return
            }

            0 -> {
                activity.dialog?.dismiss()
                return
            }

            2 -> {
                activity.dialog?.dismiss()
                return
            }

            3 -> {
                activity.dialog?.dismiss()
                return
            }

            else -> {
                activity.dialog?.dismiss()
                return
            }
        }
    }
}
