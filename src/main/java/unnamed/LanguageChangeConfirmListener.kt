/*
 * Handles the answer to a language-change confirmation. On yes it stores the chosen locale and,
 * while the fragment is attached, clears the database and logs out through the host activity.
 */
package unnamed

import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.settings.SettingsActivity
import com.zenvelio.iptv.front.settings.fragments.LanguageSettingsFragment
import java.util.Locale
import kotlin.jvm.internal.Ref

class LanguageChangeConfirmListener(
	private val fragment: LanguageSettingsFragment,
	private val selectedLocaleRef: Ref.ObjectRef<Locale>
) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (it) {
			fragment.prefs.locale = selectedLocaleRef.element.toString()
			if (fragment.context != null) {
				(fragment.activity as? SettingsActivity)?.cleanupViewModel?.clearDb()
				(fragment.activity as? AppBaseActivity)?.callLogout()
			}
		}
		// Runs for both answers, so a declined change still refreshes the language selection.
		fragment.selectCurrentLanguage()
	}
}
