/*
 * Handles clicks on the login-choice screen: one listener class serves several views, and
 * methodIndex, fixed at construction, picks the action, with any value other than 0, 1 or 2 going
 * to the new-user screen.
 */
package unnamed

import android.view.View

import androidx.core.content.ContextCompat

import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.login.ChooseLoginActivity
import com.zenvelio.iptv.navigation.Navigation

class ChooseLoginClickListener(@JvmField val activity: ChooseLoginActivity, @JvmField val methodIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val act: AppBaseActivity = activity
        when(methodIndex) {
            0 -> {
                act.prefs.askedNotifications = true

                // checkSelfPermission returns an Int status code, not a Boolean; that code reaches
                // the handler unchanged.
                val isNotificationsGranted = ContextCompat.checkSelfPermission(act, "android.permission.POST_NOTIFICATIONS")

                act.dialog = DialogManager.showNotificationsDialog(act, NotificationToggleHandler2(act, isNotificationsGranted, 1))
            }
            1 -> Navigation.navigateToLogin(act)
            2 -> Navigation.navigateChoosePartnerLogin(act)
            else -> Navigation.navigateToNewUserActivity(act)
        }
    }
}
