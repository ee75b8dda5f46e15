/*
 * Shows the terms of use and privacy policy in one text view, loading raw HTML resources chosen by
 * the stored locale prefix. When the intent extra "show_check_mark" is true, a check box and a
 * two-tab layout appear, and the tabs switch the text between terms and policy. Otherwise only the
 * terms are shown. Check box changes go to SettingsCheckListener.
 */
package com.zenvelio.iptv.front.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.ActivityTermsBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.shared.utils.isVisible
import java.util.Locale
import unnamed.SettingsCheckListener

class TermsActivity : AppBaseActivity() {
    private lateinit var binding: ActivityTermsBinding

    companion object {
        const val defaultTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.title_activity_terms)
        // Without extras the check box keeps its layout visibility. With extras it shows only when
        // "show_check_mark" is true.
        intent?.extras?.let {
            binding.thermsCheckBox.visibility = if (it.getBoolean("show_check_mark")) View.VISIBLE else View.GONE
        }

        // The locale is lowercased and matched by prefix in this order, so "de_AT" picks terms_ge.
        // The mk prefix reads the English terms, and any locale that matches no prefix gets
        // terms_sr.
        val termsString = when {
            prefs.locale.lowercase(Locale.ROOT).startsWith("en") -> loadResourceAsString(R.raw.terms_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("mk") -> loadResourceAsString(R.raw.terms_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("de") -> loadResourceAsString(R.raw.terms_ge)
            prefs.locale.lowercase(Locale.ROOT).startsWith("sq") -> loadResourceAsString(R.raw.terms_sq)
            else -> loadResourceAsString(R.raw.terms_sr)
        }

        // Only the fallback has its own policy: the en, sq, de and mk prefixes all read policy_en.
        val policyString = when {
            prefs.locale.lowercase(Locale.ROOT).startsWith("en") -> loadResourceAsString(R.raw.policy_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("sq") -> loadResourceAsString(R.raw.policy_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("de") -> loadResourceAsString(R.raw.policy_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("mk") -> loadResourceAsString(R.raw.policy_en)
            else -> loadResourceAsString(R.raw.policy_sr)
        }

        // This must run after the check box visibility is set above, since the tabs and the
        // combined "terms & policy" title follow it.
        if (binding.thermsCheckBox.isVisible()) {
            val termOfUse = getString(R.string.title_activity_terms)
            val privacyPolicy = getString(R.string.title_privacy_policy)
            title = "$termOfUse & $privacyPolicy"
            binding.thermsTableLayout.visibility = View.VISIBLE
        } else {
            binding.thermsTableLayout.visibility = View.GONE
        }
        // Lets links inside the rendered HTML be tapped.
        binding.termsWebText.movementMethod = LinkMovementMethod.getInstance()
        // Terms show first, matching tab 0. Flag 0 is HtmlCompat's legacy parsing mode.
        binding.termsWebText.text = HtmlCompat.fromHtml(termsString, 0)
        binding.thermsTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than 0 or 1 leaves the current text as it is.
                when (tab.position) {
                    0 -> binding.termsWebText.text = HtmlCompat.fromHtml(termsString, 0)
                    1 -> binding.termsWebText.text = HtmlCompat.fromHtml(policyString, 0)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        binding.thermsCheckBox.setOnCheckedChangeListener(SettingsCheckListener(this,2))
    }
}
