/*
 * Applies the user's notification opt-in from LoaderActivity and then moves on toward login. The
 * choice is saved in prefs, and a token is requested only when the user opted in. Kind 1 goes
 * straight to the login screen; every other kind lets chooseLoginPath decide. Kind 0 requests the
 * token before saving the preference, while the others save first.
 */
package unnamed

import com.zenvelio.iptv.front.loader.LoaderActivity

class NotificationToggleHandler(val activity: LoaderActivity, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when (kind){
            0 -> {
                if (isChecked) {
                    activity.tokenManager.requestToken()
                }
                activity.prefs.notificationsEnabled = isChecked
                activity.chooseLoginPath()
            }
            1 -> {
                activity.prefs.notificationsEnabled = isChecked
                if (isChecked) {
                    activity.tokenManager.requestToken()
                }
                activity.navigateToLogin()
            }
            2 -> {
                activity.prefs.notificationsEnabled = isChecked
                if (isChecked) {
                    activity.tokenManager.requestToken()
                }
                activity.chooseLoginPath()
            }
            else -> {
                activity.prefs.notificationsEnabled = isChecked
                if (isChecked) {
                    activity.tokenManager.requestToken()
                }
                activity.chooseLoginPath()
            }
        }
    }
}
