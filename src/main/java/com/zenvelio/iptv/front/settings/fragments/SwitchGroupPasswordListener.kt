/*
 * Takes the password dialog's result for a PasswordSettingsFragment. A granted result sets
 * prefs.adultAllowed and relabels the button to lock. In every case the dialog is dismissed and
 * the soft keyboard hidden.
 */
package com.zenvelio.iptv.front.settings.fragments

import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.fragments.SwitchGroupPasswordDialogFragment
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard

class SwitchGroupPasswordListener(val fragment: PasswordSettingsFragment) : SwitchGroupPasswordDialogFragment.SwitchGroupPasswordDialogListener {

    override fun onSwitchGroupPasswordDialogCompleted(allowed: Boolean) {
        if (allowed) {
            fragment.prefs.adultAllowed = true
            fragment.binding.passwordEnableAdultButton.setText(R.string.lock_adult_content)
        }
        fragment.passwordDialog?.dismiss()

        fragment.hideSoftKeyboard()
    }
}
