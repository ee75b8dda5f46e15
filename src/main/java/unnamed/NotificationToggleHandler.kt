package unnamed

import com.zenvelio.iptv.front.loader.LoaderActivity

/**
 * Every kind saves the choice and requests a token only when it is enabled. The kinds differ in
 * the order of these steps and in the next screen.
 */
class NotificationToggleHandler(val activity: LoaderActivity, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        val isChecked = p0
        val loaderActivity = activity
        when (kind){
            0 -> {
                // Only kind 0 requests the token before saving the preference.
                if (isChecked) {
                    loaderActivity.tokenManager.requestToken()
                }
                loaderActivity.prefs.notificationsEnabled = isChecked
                loaderActivity.chooseLoginPath()
            }
            1 -> {
                loaderActivity.prefs.notificationsEnabled = isChecked
                if (isChecked) {
                    loaderActivity.tokenManager.requestToken()
                }
                // Only kind 1 goes straight to login instead of chooseLoginPath.
                loaderActivity.navigateToLogin()
            }
            2 -> {
                loaderActivity.prefs.notificationsEnabled = isChecked
                if (isChecked) {
                    loaderActivity.tokenManager.requestToken()
                }
                loaderActivity.chooseLoginPath()
            }
            else -> {
                loaderActivity.prefs.notificationsEnabled = isChecked
                if (isChecked) {
                    loaderActivity.tokenManager.requestToken()
                }
                loaderActivity.chooseLoginPath()
            }
        }
    }
}
