/*
 * Click listener that hands its bound VodItem to the callback. Both type branches make the same
 * call, so the view holder kind does not change the result.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.vod.VodItem

class VodItemClickListener(
    val callback: (VodItem) -> Unit,
    val vodItem: VodItem,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: compact view holder, otherwise: watch-again view holder.
        when (type) {
            0 -> {
                callback(vodItem)
            }
            else -> {
                callback(vodItem)
            }
        }
    }
}
