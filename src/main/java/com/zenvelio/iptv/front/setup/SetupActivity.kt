package com.zenvelio.iptv.front.setup

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.ActivitySetupBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation

/**
 * First-run setup: asks for the app language, stores it, marks the setup as done and returns to
 * the loader, which then runs its next gates.
 */
class SetupActivity : AppBaseActivity(), SelectLanguageDialogFragment.SelectLanguageDialogListener {

    private lateinit var binding: ActivitySetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A recreated activity finds the dialog the fragment manager restored.
        val languageDialog = supportFragmentManager.findFragmentByTag(LANGUAGE_DIALOG_TAG) as? SelectLanguageDialogFragment
            ?: SelectLanguageDialogFragment().apply {
                arguments = bundleOf("choices" to arrayListOf(*this@SetupActivity.resources.getStringArray(R.array.languages)))
                show(supportFragmentManager, LANGUAGE_DIALOG_TAG)
            }
        languageDialog.setListener(this)
    }

    override fun onLanguageChanged(language: String) {
        prefs.locale = LOCALES[resources.getStringArray(R.array.languages).indexOf(language)]
        prefs.isSetupCompleted = true
        Navigation.startLoaderActivity(this)
    }

    companion object {
        private const val LANGUAGE_DIALOG_TAG = "select_language"

        /** The locales of R.array.languages, in the same order. */
        private val LOCALES = listOf("en", "sr_RS", "bs_BA", "hr_HR", "mk_MK", "sr_ME")
    }
}
