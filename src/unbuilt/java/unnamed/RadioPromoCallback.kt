/*
 * Plays one of two roles, chosen by action. With 0, the argument is a numeric result code, and the
 * list refreshes only when that code equals the accepted-promo value. Otherwise the argument is a
 * code string to activate. Both roles return Unit.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.front.radio.RadioListActivity

class RadioPromoCallback(
    val activity: RadioListActivity,
    val action: Int) : (Any) -> Any {
    override fun invoke(any: Any): Any {
        when(this.action) {
            0 -> {
                val success = (any as Number).toInt()
                if (ErrorCode.PROMO_CODE_ACCEPTED.toValue() == success) {
                    this.activity.refreshData()
                }
                return Unit
            }
            else -> {
                this.activity.activatePromoCodeViewModel.activateBy(any as String)
                return Unit
            }
        }
    }
}
