/*
 * Checked-change listener whose behaviour is chosen by mode. Mode 1 copies the checkbox state into
 * the login fragment's remember-me preference; any other mode records terms acceptance and opens
 * the loader in login mode.
 */
package unnamed

import android.widget.CompoundButton
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.front.settings.fragments.LoginSettingsFragment
import com.zenvelio.iptv.front.terms.TermsActivity
import com.zenvelio.iptv.navigation.Navigation

class SettingsCheckListener(
    private val owner: Any,
    // 1: login settings fragment, otherwise: terms activity
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            1 -> {
                // The owner's type must match the mode, or this cast throws when the box is
                // toggled.
                val fragment = owner as LoginSettingsFragment
                fragment.prefs.rememberMe =
                    isChecked
            }
            else -> {
                val activity = owner as TermsActivity
                // Unchecking in terms mode does nothing, so acceptance is never reset here.
                if (isChecked) {
                    activity.prefs.areTermsAccepted = true
                    Navigation.navigateToLoaderActivity(activity, LoaderActivity.LoaderMode.LOGIN)
                }
            }
        }
    }
}
