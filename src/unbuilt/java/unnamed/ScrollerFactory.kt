/*
 * Builds a scroller for a ListsScrollSyncHelper on demand: kind 0 gives a ListingScroller over
 * both recycler views, and any other kind gives a PreviewScroller over the preview list only.
 */
package unnamed

import com.zenvelio.iptv.front.main.sync.ListingScroller
import com.zenvelio.iptv.front.main.sync.ListsScrollSyncHelper
import com.zenvelio.iptv.front.main.sync.PreviewScroller

class ScrollerFactory(
	private val helper: ListsScrollSyncHelper,
	private val kind: Int,
) : Function0<Any> {

	override operator fun invoke(): Any {
		val helper = helper
		return when (kind) {
			0 -> ListingScroller(helper.listingRecyclerView, helper.previewRecyclerView, helper.previewLayoutManager, ResponseCallbackReference(helper, 12))
			else -> PreviewScroller(helper.previewRecyclerView, helper.previewLayoutManager, ResponseCallbackReference(helper, 13))
		}
	}
}
