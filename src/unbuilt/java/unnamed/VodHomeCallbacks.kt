/*
 * Callback for VodHomeActivity chosen by mode: 0 reacts to a numeric result code, 1 plays a VOD
 * item, and any other mode activates a promo code string.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.front.vod.VodHomeActivity

class VodHomeCallbacks(
    private val activity: VodHomeActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val value = (o as Number).toInt()

                // Only an accepted promo code clears the cached TV groups and the database, and
                // any other code does nothing.
                if (ErrorCode.PROMO_CODE_ACCEPTED.toValue() == value) {
                    activity.cachedData.tvGroups.clear()
                    activity.cleanupViewModel.clearDb()
                }
            }

            1 -> {
                activity.onPlayVodItem(o as VodItem)
            }

            else -> {
                activity.activatePromoCodeViewModel
                    .activateBy(o as String)
            }
        }
    }
}
