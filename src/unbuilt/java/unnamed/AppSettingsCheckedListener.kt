/*
 * Reacts to the app settings switches, with one listener per switch and mode telling which switch
 * it serves. Mode 0 handles the notifications switch. The other modes each save one video resize
 * mode and uncheck the other ratio switches, so at most one ratio stays selected.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.settings.fragments.AppSettingsFragment

class AppSettingsCheckedListener (private val fragment: AppSettingsFragment,
                                  private val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton?, checked: Boolean) {
        // Only a user tap leaves the button pressed, so changes made in code return here. These
        // include the unchecks below, which fire the other switches' listeners. btn must not be
        // null.
        if (!btn!!.isPressed) return
        when (mode) {
            // Notifications switch
            0 -> {
                // Before Android 13, posting notifications needs no runtime permission, so the
                // choice is saved directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    fragment.prefs.setNotificationsEnabled(checked)
                } else {
                    fragment.prefs.setAskedNotifications(true)
                    if (fragment.activity != null) {
                        val appCtx = fragment.activity?.applicationContext
                        // The current grant state goes to the dialog's handler together with the
                        // fragment, so the handler can act on whether permission is already held.
                        val permission = ContextCompat.checkSelfPermission(
                            appCtx!!,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        // The dialog is stored on the fragment, keeping a reference to the open
                        // notifications dialog there.
                        fragment.dialog = DialogManager.showNotificationsDialog(
                            fragment.activity,
                            NotificationToggleHandler2(fragment, permission, 0)
                        )
                    }
                }
            }
            // Zoom ratio
            1 -> {
                // Only a check saves a mode, so unchecking keeps the saved mode but still clears
                // the other switches. The modes map as 1 to 4, 2 to 0, 3 to 3, 4 to 2, and any
                // other value to 1.
                if (checked) fragment.prefs.setResizeMode(4)
                fragment.binding.settingsRatioFill.isChecked = false
                fragment.binding.settingsRatioFit.isChecked = false
                fragment.binding.settingsRatioWidth.isChecked = false
                fragment.binding.settingsRatioHeight.isChecked = false
            }
            // Fill ratio
            2 -> {
                if (checked) fragment.prefs.setResizeMode(0)
                fragment.binding.settingsRatioFit.isChecked = false
                fragment.binding.settingsRatioWidth.isChecked = false
                fragment.binding.settingsRatioHeight.isChecked = false
                fragment.binding.settingsRatioZoom.isChecked = false
            }
            // Fixed height ratio
            3 -> {
                if (checked) fragment.prefs.setResizeMode(3)
                fragment.binding.settingsRatioFill.isChecked = false
                fragment.binding.settingsRatioFit.isChecked = false
                fragment.binding.settingsRatioWidth.isChecked = false
                fragment.binding.settingsRatioZoom.isChecked = false
            }
            // Fixed width ratio
            4 -> {
                if (checked) fragment.prefs.setResizeMode(2)
                fragment.binding.settingsRatioFill.isChecked = false
                fragment.binding.settingsRatioFit.isChecked = false
                fragment.binding.settingsRatioHeight.isChecked = false
                fragment.binding.settingsRatioZoom.isChecked = false
            }
            // Fit ratio
            else -> {
                if (checked) fragment.prefs.setResizeMode(1)
                fragment.binding.settingsRatioFill.isChecked = false
                fragment.binding.settingsRatioWidth.isChecked = false
                fragment.binding.settingsRatioHeight.isChecked = false
                fragment.binding.settingsRatioZoom.isChecked = false
            }
        }
    }
}
