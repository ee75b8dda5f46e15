/*
 * Reacts to radio-group changes in two settings screens, chosen by selector. Selector 0 saves the
 * preview playback mode picked on AppSettingsFragment. Any other value maps a language button to a
 * Locale and asks for confirmation before switching. The fragment is cast by selector, so selector
 * and fragment type must match.
 */
package unnamed

import android.widget.RadioGroup
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.settings.fragments.AppSettingsFragment
import com.zenvelio.iptv.front.settings.fragments.LanguageSettingsFragment
import java.util.Locale
import kotlin.jvm.internal.Ref

class RadioCheckListener(val fragment: BaseFragment, val selector: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (selector){
            0 -> {
                val settingsFragment = fragment as AppSettingsFragment
                // Stored preview value: any other checked button stores MODE_ALWAYS_PLAYBACK.
                val i = when (checkedId) {
                    R.id.preview_playback_never -> DataConst.MODE_NO_PLAYBACK
                    R.id.preview_playback_only_on_wifi -> DataConst.MODE_ONLY_WIFI_PLAYBACK
                    else -> DataConst.MODE_ALWAYS_PLAYBACK
                }
                settingsFragment.prefs.preview = i
            }
            else -> {
                val languageSettingsFragment = fragment as LanguageSettingsFragment
                // English is the fallback, so an id not listed below also leaves English selected.
                val defLocale = Locale.ENGLISH
                var selectedLocale = defLocale
                when (checkedId) {
                    R.id.serbianButton -> {
                        // Serbian and Montenegro below share language code sr and differ only by
                        // country, RS versus ME.
                        selectedLocale = Locale("sr", "RS")
                    }
                    R.id.bosnianButton -> {
                        selectedLocale = Locale("bs", "BA")
                    }
                    R.id.croatianButton -> {
                        selectedLocale = Locale("hr", "HR")
                    }
                    R.id.macedonianButton -> {
                        selectedLocale = Locale("mk", "MK")
                    }
                    R.id.montenegroButton -> {
                        selectedLocale = Locale("sr", "ME")
                    }
                    R.id.albanianButton -> {
                        selectedLocale = Locale("sq", "AL")
                    }
                    R.id.germanButton -> {
                        selectedLocale = Locale.GERMANY
                    }
                    R.id.englishButton -> {
                        selectedLocale = defLocale
                    }
                }

                // checkedButtonId remembers the last handled button, so checking the same id again
                // shows no dialog. It is updated before the dialog is shown.
                if (languageSettingsFragment.checkedButtonId != checkedId) {
                    languageSettingsFragment.checkedButtonId = checkedId
                    // The chosen locale reaches the confirm listener inside a Ref.ObjectRef
                    // holder; it is not applied in this method.
                    val localeRef = Ref.ObjectRef<Locale>()
                    localeRef.element = selectedLocale
                    // The dialog is kept in the fragment's dialog field.
                    fragment.dialog = DialogManager.showLanguageChange(
                        languageSettingsFragment.requireActivity(),
                        LanguageChangeConfirmListener(languageSettingsFragment, localeRef)
                    )
                }
            }
        }

    }

}
