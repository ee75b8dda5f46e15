/*
 * Callback for a notification switch on one of three hosts, chosen by variant. It writes the new
 * state to the host's prefs. When the switch turns on, it either launches the POST_NOTIFICATIONS
 * permission request (API 33 and above) or asks tokenManager for a token. Turning it off only
 * stores false, and for the settings fragment also syncs the switch.
 */
package unnamed

import android.Manifest
import android.os.Build
import com.zenvelio.iptv.front.login.ChooseLoginActivity
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.settings.fragments.AppSettingsFragment

/**
 * The variants use launcherMode differently. Variant 0 launches the permission request only for
 * -1, while the others launch it for any value except 0. For example, launcherMode 1 requests a
 * token in variant 0 but launches the permission request in variants 1 and 2.
 */
class NotificationToggleHandler2(
    private val target: Any,        // AppSettingsFragment | ChooseLoginActivity | LoginActivity
    private val launcherMode: Int,
    private val variant: Int        // 0: AppSettingsFragment, 1: ChooseLoginActivity, else: LoginActivity
) : (Boolean) -> Unit
{
    override fun invoke(p1: Boolean)
    {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if target does not match variant. After it,
                // smart casting gives access to the fragment's members.
                target as AppSettingsFragment

                target.prefs.notificationsEnabled = p1
                // Keeps the switch in line with the value just stored, including when the callback
                // is driven by something other than a tap.
                target.binding.settingsNotifications.isChecked = p1

                if (p1) {
                    // POST_NOTIFICATIONS became a runtime permission in API 33, so older versions
                    // go straight to requesting a token.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (launcherMode == -1) {

                            target.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            target.tokenManager.requestToken()
                        }
                    } else {
                        target.tokenManager.requestToken()
                    }
                }

                return
            }

            1 -> {
                target as ChooseLoginActivity

                target.prefs.notificationsEnabled = p1

                if (p1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Any launcherMode other than 0, including -1, starts the permission
                        // request here.
                        if (launcherMode != 0) {
                            target.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            target.tokenManager.requestToken()
                        }
                    } else {
                        target.tokenManager.requestToken()
                    }
                }
            }

            else -> {
                // An unrecognised variant also falls into this branch, so it must be paired with a
                // LoginActivity target.
                target as LoginActivity

                target.prefs.notificationsEnabled = p1

                if (p1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (launcherMode != 0) {
                            target.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            target.tokenManager.requestToken()
                        }
                    } else {
                        target.tokenManager.requestToken()
                    }
                }
            }
        }
    }
}
