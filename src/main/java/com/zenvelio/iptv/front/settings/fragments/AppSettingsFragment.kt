/*
 * Shows and edits the app's stored preferences for preview playback, notifications and video
 * resize mode. onCreateView inflates the binding, and onViewCreated first sets every control from
 * prefs, then attaches listeners that write user changes back to prefs. Turning notifications on
 * goes through a runtime permission request. Its result stores the flag, syncs the switch and
 * either requests a push token or opens the system notification settings. The binding field is
 * shared by both lifecycle methods and the permission callback, so it must be set before either of
 * the latter runs.
 */
package com.zenvelio.iptv.front.settings.fragments

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.databinding.FragmentSettingsPreviewBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.push.PushServiceTokenManager
import org.koin.android.ext.android.inject
import unnamed.ClickHandler

class AppSettingsFragment: BaseFragment() {
    internal lateinit var binding: FragmentSettingsPreviewBinding
    internal val tokenManager by inject<PushServiceTokenManager>()
    /**
     * This is registered as a field initializer so it exists before the fragment starts, as the
     * Activity Result API requires. `it` is true when the permission is granted.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        prefs.notificationsEnabled = it
        if(it) tokenManager.requestToken()
        // On denial, unchecking the switch fires the listener set in onViewCreated, which stores
        // false again. On grant, the switch is already checked, so no change event fires.
        binding.settingsNotifications.isChecked = it
        if(!it) {
            // On denial the user is sent to this package's system notification settings to enable
            // notifications there.
            val intent =  Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }
            requireContext().startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentSettingsPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // There is no else branch, so a stored value matching none of the three modes leaves all
        // three buttons unchecked.
        when(prefs.preview) {
            DataConst.MODE_NO_PLAYBACK -> {
                binding.previewPlaybackNever.isChecked = true
                binding.previewPlaybackOnlyOnWifi.isChecked = false
                binding.previewPlaybackAlways.isChecked = false
            }
            DataConst.MODE_ONLY_WIFI_PLAYBACK -> {
                binding.previewPlaybackNever.isChecked = false
                binding.previewPlaybackOnlyOnWifi.isChecked = true
                binding.previewPlaybackAlways.isChecked = false
            }
            DataConst.MODE_ALWAYS_PLAYBACK -> {
                binding.previewPlaybackNever.isChecked = false
                binding.previewPlaybackOnlyOnWifi.isChecked = false
                binding.previewPlaybackAlways.isChecked = true
            }
        }
        // The switch is set before its listener is attached on the next line, so restoring the
        // saved value launches no permission request.
        binding.settingsNotifications.isChecked = prefs.notificationsEnabled
        // Checking only starts the request, and prefs are written in the permission result.
        // Unchecking stores false directly.
        binding.settingsNotifications.setOnCheckedChangeListener { compoundButton, isChecked -> if(isChecked) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) else { prefs.notificationsEnabled = false } }
        // `i` is the checked button's id. Any other id, such as -1 when the group is cleared,
        // leaves prefs.preview unchanged.
        binding.previewPlaybackSelection.setOnCheckedChangeListener { radioGroup, i ->
            when(i) {
                R.id.preview_playback_never -> { prefs.preview = DataConst.MODE_NO_PLAYBACK }
                R.id.preview_playback_only_on_wifi -> { prefs.preview = DataConst.MODE_ONLY_WIFI_PLAYBACK }
                R.id.preview_playback_always -> { prefs.preview = DataConst.MODE_ALWAYS_PLAYBACK }
            }
        }
        // Clears the cached data and starts the loader again.
        binding.settingsReloadHint.setOnClickListener(ClickHandler(this, 0))
        // Unlike the preview block, an unknown or unset resizeMode falls into else and shows Fill
        // as checked.
        when(prefs.resizeMode) {
            DataConst.VIDEO_FILL -> {
                binding.settingsRatioFill.isChecked = true
                binding.settingsRatioFit.isChecked = false
                binding.settingsRatioWidth.isChecked = false
                binding.settingsRatioHeight.isChecked = false
                binding.settingsRatioZoom.isChecked = false
            }
            DataConst.VIDEO_FIT -> {
                binding.settingsRatioFill.isChecked = false
                binding.settingsRatioFit.isChecked = true
                binding.settingsRatioWidth.isChecked = false
                binding.settingsRatioHeight.isChecked = false
                binding.settingsRatioZoom.isChecked = false
            }
            DataConst.VIDEO_FIXED_WIDTH -> {
                binding.settingsRatioFill.isChecked = false
                binding.settingsRatioFit.isChecked = false
                binding.settingsRatioWidth.isChecked = true
                binding.settingsRatioHeight.isChecked = false
                binding.settingsRatioZoom.isChecked = false
            }
            DataConst.VIDEO_FIXED_HEIGHT -> {
                binding.settingsRatioFill.isChecked = false
                binding.settingsRatioFit.isChecked = false
                binding.settingsRatioWidth.isChecked = false
                binding.settingsRatioHeight.isChecked = true
                binding.settingsRatioZoom.isChecked = false
            }
            DataConst.VIDEO_ZOOM -> {
                binding.settingsRatioFill.isChecked = false
                binding.settingsRatioFit.isChecked = false
                binding.settingsRatioWidth.isChecked = false
                binding.settingsRatioHeight.isChecked = false
                binding.settingsRatioZoom.isChecked = true
            }
            else -> {
                binding.settingsRatioFill.isChecked = true
                binding.settingsRatioFit.isChecked = false
                binding.settingsRatioWidth.isChecked = false
                binding.settingsRatioHeight.isChecked = false
                binding.settingsRatioZoom.isChecked = false
            }
        }
        // Each button stores its own mode when it becomes checked; the one unchecked beside it
        // stores nothing.
        binding.settingsRatioZoom.setOnCheckedChangeListener { compoundButton, isChecked -> if (isChecked) { prefs.resizeMode = DataConst.VIDEO_ZOOM } }
        // These listeners are attached after the initial states, so restoring the saved mode
        // writes nothing back. In the else case, resizeMode keeps its unknown value until the user
        // checks a button.
        binding.settingsRatioFill.setOnCheckedChangeListener { compoundButton, isChecked -> if (isChecked) { prefs.resizeMode = DataConst.VIDEO_FILL } }
        binding.settingsRatioHeight.setOnCheckedChangeListener { compoundButton, isChecked -> if (isChecked) { prefs.resizeMode = DataConst.VIDEO_FIXED_HEIGHT } }
        binding.settingsRatioWidth.setOnCheckedChangeListener { compoundButton, isChecked -> if (isChecked) { prefs.resizeMode = DataConst.VIDEO_FIXED_WIDTH } }
        binding.settingsRatioFit.setOnCheckedChangeListener { compoundButton, isChecked -> if (isChecked) { prefs.resizeMode = DataConst.VIDEO_FIT } }
    }
}
