/*
 * Shows the stored preview-playback mode as three radio buttons and writes the user's choice back
 * to prefs.preview. The codes are 0 for never, 1 for only on Wi-Fi and 2 for always. The buttons
 * are filled from prefs first, and then a listener persists later changes.
 */
package com.zenvelio.iptv.front.settings.fragments

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.base.BaseFragment

class PreviewSettingsFragment : BaseFragment(R.layout.fragment_settings_preview) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A stored value outside 0 to 2 matches no branch, which leaves every button as the layout
        // defines it.
        when (prefs.preview) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.preview_playback_never)?.isChecked = true
                requireView().findViewById<RadioButton>(R.id.preview_playback_only_on_wifi)?.isChecked = false
                requireView().findViewById<RadioButton>(R.id.preview_playback_always)?.isChecked = false
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.preview_playback_never)?.isChecked = false
                requireView().findViewById<RadioButton>(R.id.preview_playback_only_on_wifi)?.isChecked = true
                requireView().findViewById<RadioButton>(R.id.preview_playback_always)?.isChecked = false
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.preview_playback_never)?.isChecked = false
                requireView().findViewById<RadioButton>(R.id.preview_playback_only_on_wifi)?.isChecked = false
                requireView().findViewById<RadioButton>(R.id.preview_playback_always)?.isChecked = true
            }
        }

        // Attaching the listener only after the checks above keeps those initial checks from
        // writing prefs back. Any checked id other than the first two buttons is saved as 2.
        requireView().findViewById<RadioGroup>(R.id.preview_playback_selection)
                ?.setOnCheckedChangeListener { _, checkedId ->
                    prefs.preview = when (checkedId) {
                        R.id.preview_playback_never -> 0
                        R.id.preview_playback_only_on_wifi -> 1
                        else -> 2
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
