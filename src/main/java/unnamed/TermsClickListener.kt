/*
 * actionIndex picks the target: 0 opens the terms screen with no check mark and keeps the host
 * activity; any other value opens terms and privacy.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.front.info.fragments.AccountTabFragment
import com.zenvelio.iptv.navigation.Navigation

class TermsClickListener(
    val fragment: AccountTabFragment,
    val actionIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (actionIndex == 0) {
            Navigation.navigateToTermsActivity(fragment.requireActivity(), showCheckMark = false, finish = false)
        } else {
            Navigation.navigateToTermsAndPrivacyActivity(fragment.requireActivity())
        }
    }
}
