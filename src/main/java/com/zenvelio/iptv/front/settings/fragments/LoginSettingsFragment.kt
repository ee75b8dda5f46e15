/*
 * Binds the remember-me checkbox to prefs.rememberMe in both directions: onResume copies the
 * stored value into the box, and the listener set in onViewCreated stores each toggle.
 */
package com.zenvelio.iptv.front.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.databinding.FragmentSettingsLoginBinding
import com.zenvelio.iptv.front.base.BaseFragment

class LoginSettingsFragment : BaseFragment() {
    lateinit var binding: FragmentSettingsLoginBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentSettingsLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Re-reads the preference on every resume. The listener is already attached by then, so a
     * changed value here fires it and writes the same value back to prefs.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            rememberMeCheckBox.isChecked = prefs.rememberMe
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rememberMeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                prefs.rememberMe = isChecked
            }
        }
    }
}
