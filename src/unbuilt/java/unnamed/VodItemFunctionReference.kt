/*
 * A function reference in which the flag selects the owner class, the method name and the JVM
 * signature passed to FunctionReferenceImpl. The invoke method then calls the matching method on
 * the receiver, with the argument cast to the expected type.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.front.vod.VodHomeActivity
import com.zenvelio.iptv.front.vod.VodListActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class VodItemFunctionReference(
    receiver: Any,
    private val flag: Int
) : FunctionReferenceImpl(
    1,
    receiver,
    when (flag) {
        5, 6 -> VodListActivity::class.java

        else -> VodHomeActivity::class.java
    },
    when (flag) {
        1 -> "handleVodMovieItems"

        2, 3, 4 -> "onVodItemSelected"

        5 -> "handleFavoriteVodItems"

        6 -> "onVodItemSelected"

        else -> "handleFavoriteVodItems"
    },
    when (flag) {
        1 -> "handleVodMovieItems(Lcom/zenvelio/iptv/data/local/DataResource;)V"

        2, 3, 4, 6 -> "onVodItemSelected(Lcom/zenvelio/iptv/data/models/vod/VodItem;)V"

        else -> "handleFavoriteVodItems(Lcom/zenvelio/iptv/data/local/DataResource;)V"
    },
    0
),
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Flags 0 and 1 hand a DataResource to home handlers, and 2 to 4 select a VodItem on the
        // home activity. Flag 5 passes a DataResource to the list's favourites handler, and 6
        // selects a VodItem on the list activity.
        when (flag) {
            0 -> (this.receiver as VodHomeActivity).handleFavoriteVodItems(p1 as DataResource)
            1 -> (this.receiver as VodHomeActivity).handleVodMovieItems(p1 as DataResource)
            2, 3, 4 -> (this.receiver as VodHomeActivity).onVodItemSelected(p1 as VodItem)
            5 -> (this.receiver as VodListActivity).handleFavoriteVodItems(p1 as DataResource)
            else -> (this.receiver as VodListActivity).onVodItemSelected(p1 as VodItem)
        }
    }
}
