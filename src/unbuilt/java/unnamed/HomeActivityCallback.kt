/*
 * Single-function callback whose mode picks how the home activity handles a value: open it in a
 * browser, check a promo code result, or activate it as a promo code.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.navigation.Navigation

public class HomeActivityCallback(private val activity: HomeActivity, private val mode: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> Navigation.navigateToBrowser(activity, value as String)
            // Data is refreshed only for the accepted code.
            1 -> if (ErrorCode.PROMO_CODE_ACCEPTED.toValue() == (value as Number).toInt()) {
                activity.refreshData()
            }
            else -> activity.activatePromoCodeViewModel.activateBy(value as String)
        }
    }
}
