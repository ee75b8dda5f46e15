/*
 * Opens a partner or billing login screen from ChoosePartnerActivity, with the screen chosen by
 * variant.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.login.ChoosePartnerActivity
import com.zenvelio.iptv.navigation.Navigation

class PartnerSelectClickListener(val activity: ChoosePartnerActivity, val variant: Int) : View.OnClickListener
{

    override fun onClick(view: View?) {
        // Variants 2 and 3 send arguments 3 and 2 to partner login, 0 and 1 send 1 and 5 to
        // billing login, and any other value sends 7 to partner login.
        when (variant) {
            2 -> Navigation.navigateToPartnerLogin(activity, 3)
            3 -> Navigation.navigateToPartnerLogin(activity, 2)
            0 -> Navigation.navigateToBillingLogin(activity, 1)
            1 -> Navigation.navigateToBillingLogin(activity, 5)
            else -> Navigation.navigateToPartnerLogin(activity, 7)
        }
    }
}
