/*
 * Closes the activity's dialog when invoked; only kind 0 then opens code verification.
 */
package unnamed

import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.navigation.Navigation

class DismissDialogAction(val activity: NewUserActivity, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.dialog?.dismiss()
                Navigation.navigateToCodeVerificationActivity(activity)
            }
            // Kinds 1, 2 and any other value do the same thing.
            1 -> activity.dialog?.dismiss()
            2 -> activity.dialog?.dismiss()
            else -> activity.dialog?.dismiss()
        }
    }
}
