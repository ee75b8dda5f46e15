/*
 * Handles clicks on the login screen, with the flag choosing the behaviour. Flag 0 validates the
 * typed credentials and starts a login through the view model, and 1 records that notifications
 * were asked about and shows the notifications dialog. Flag 2 opens the OTP request sheet, and any
 * other value navigates to the new-user activity.
 */
package unnamed

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.login.RequestOTPBottomSheetFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.isValidContext

class LoginClickListener(val activity: LoginActivity, val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (flag) {
            0 -> {
                // The remember-me choice is saved before the context check, so it is stored even
                // when the handler returns early.
                activity.prefs.rememberMe = activity.binding.loginRememberMeCheckBox.isChecked

                if (!activity.isValidContext()) return

                activity.password = activity.binding.loginPasswordText.text.toString()
                activity.username = activity.binding.loginUsernameText.text.toString()

                // Trimming drops every char at or below a space, so input made only of blanks or
                // control chars counts as empty; for example, "  " fails.
                if (activity.username.trim { it <= ' ' }.isEmpty() || activity.password.trim { it <= ' ' }.isEmpty()) {
                    val errorMessage = activity.getString(R.string.error_required_username_and_password)

                    activity.dialog = DialogManager.showError(activity, errorMessage)

                    return
                }

                // The form is swapped for the loading screen before the login request starts.
                activity.binding.loginContainer.visibility = View.GONE
                activity.binding.loginLoadingScreen.visibility = View.VISIBLE
                activity.binding.loginLoadingScreen.setLoadingText(R.string.loading_auth_text)
                activity.viewModel.attemptLoginFor(activity.username, activity.password)
            }

            1 -> {
                activity.prefs.askedNotifications = true

                // The permission result is handed to the dialog's handler rather than acted on
                // here.
                val granted = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )

                activity.dialog = DialogManager.showNotificationsDialog(
                    activity,
                    NotificationToggleHandler2(activity, granted, 2)
                )
            }

            2 -> RequestOTPBottomSheetFragment.newInstance().show(activity.supportFragmentManager, "catchupBottomSheetFragment")
            else -> Navigation.navigateToNewUserActivity(activity)
        }
    }
}
