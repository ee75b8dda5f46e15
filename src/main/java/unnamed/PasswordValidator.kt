package unnamed

import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation
import com.zenvelio.iptv.front.settings.fragments.PasswordSettingsFragment

class PasswordValidator(
    private val fragment: PasswordSettingsFragment,
    private val position: Int
)  : SimpleCustomValidation {
    /**
     * Both branches do the same check: the input must equal the stored adult password. A missing
     * stored adult password always fails.
     */
    override fun compare(input: String?): Boolean =
        when (position) {
            0 -> {
                val adultPass = fragment.prefs.adultPass
                if(adultPass != null) {
                    adultPass == input
                } else false
            }
            else -> {
                val adultPass = fragment.prefs.adultPass
                if(adultPass != null) {
                    adultPass == input
                }  else false
            }
        }

}
