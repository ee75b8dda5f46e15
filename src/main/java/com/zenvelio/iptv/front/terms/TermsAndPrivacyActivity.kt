/*
 * Shows only the privacy policy, picking a raw HTML resource by the stored locale prefix and
 * rendering it with tappable links in a single text view.
 */
package com.zenvelio.iptv.front.terms

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.ActivityTermsAndPrivacyBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import java.util.Locale

class TermsAndPrivacyActivity: AppBaseActivity() {

    private lateinit var binding: ActivityTermsAndPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.title_privacy_policy)

        // The en, sq, de and mk prefixes all read policy_en, and any other locale gets policy_sr.
        // This is the same mapping as the policy tab in TermsActivity.
        val policyString = when {
            prefs.locale.lowercase(Locale.ROOT).startsWith("en") -> loadResourceAsString(R.raw.policy_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("sq") -> loadResourceAsString(R.raw.policy_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("de") -> loadResourceAsString(R.raw.policy_en)
            prefs.locale.lowercase(Locale.ROOT).startsWith("mk") -> loadResourceAsString(R.raw.policy_en)
            else -> loadResourceAsString(R.raw.policy_sr)
        }

        binding.termsWebText.movementMethod = LinkMovementMethod.getInstance()
        // Flag 0 is HtmlCompat's legacy mode, so the text parses the same way as in TermsActivity.
        binding.termsWebText.text = HtmlCompat.fromHtml(policyString, 0)
    }
}
