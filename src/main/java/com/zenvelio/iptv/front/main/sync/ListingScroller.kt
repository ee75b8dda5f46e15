/*
 * Keeps a listing list moving in step with a preview list. While the preview scrolls, each pixel
 * delta is divided by ListsScrollSyncHelper.HEIGHT_RATIO and applied to the listing, and fractions
 * are carried between calls. Each scroll step also records which preview items sit at the top and
 * bottom edges and how much of each is visible. When scrolling settles, the listing is stopped and
 * that last snapshot is handed to the callback.
 */
package com.zenvelio.iptv.front.main.sync

import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.shared.utils.getVisibilityPercentageFor
import com.zenvelio.iptv.shared.utils.getVisibilityRectangle
import com.zenvelio.iptv.shared.utils.isNegative
import com.zenvelio.iptv.uiutils.SelfRemovingOnScrollListener
import kotlin.math.abs
import kotlin.math.truncate

@UnstableApi
class ListingScroller(
    private val listingRecyclerView: RecyclerView?,
    private val previewRecyclerView: RecyclerView?,
    private val previewLayoutManager: LinearLayoutManager?,
    private val scrollCallback: (ScrollData) -> Unit
) : SelfRemovingOnScrollListener() {

    /**
     * Fraction of a pixel not yet applied to the listing, because scrollBy takes whole pixels. It
     * keeps the sign of the scroll that produced it.
     */
    private var scrollRemainder: Double = 0.0
    /**
     * Edge-item snapshot from the latest onScrolled call. It stays at zero until the first scroll,
     * and becomes NO_POSITION with 0f when the layout manager is null.
     */
    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0
    private var firstVisibilityPercentage: Float = 0f
    private var lastVisibilityPercentage: Float = 0f

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The callback sees whatever the last onScrolled stored, so an idle state with no scroll
        // before it reports the initial zeros.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            listingRecyclerView?.stopScroll()
            scrollCallback(ScrollData(
                firstVisiblePosition,
                lastVisiblePosition,
                firstVisibilityPercentage,
                lastVisibilityPercentage))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // the listing scrolls at a fraction of the preview's distance; the fractional part is carried over
        val ratio = (dy / ListsScrollSyncHelper.HEIGHT_RATIO)
        val isNegative = ratio.isNegative()
        // Upward scrolls are computed as magnitudes and the sign is restored afterwards; the
        // carried remainder keeps its own sign, so it applies in the direction it came from.
        val adjustedDy = if (isNegative) {
            (abs(ratio) - scrollRemainder).also {
                // Example: dy -10 gives ratio -2.5, magnitude 2.5, remainder -0.5 and a scroll of
                // -2. The next dy -10 gives 2.5 + 0.5 = 3.0, so the listing moves -3.
                scrollRemainder = -it.getRemainder()
            } * -1
        } else {
            (ratio + scrollRemainder).also {
                // Example: dy 10 gives 2.5, scrollBy 2 and remainder 0.5. The next dy 10 gives 3.0
                // and remainder 0.
                scrollRemainder = it.getRemainder()
            }
        }

        // toInt truncates toward zero, which matches the remainder kept above.
        listingRecyclerView?.scrollBy(0, adjustedDy.toInt())

        val visibleRectangle = previewRecyclerView?.getVisibilityRectangle()
        firstVisiblePosition = previewLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        firstVisibilityPercentage = previewLayoutManager?.findViewByPosition(firstVisiblePosition)?.getVisibilityPercentageFor(visibleRectangle) ?: 0f

        lastVisiblePosition = previewLayoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        lastVisibilityPercentage = previewLayoutManager?.findViewByPosition(lastVisiblePosition)?.getVisibilityPercentageFor(visibleRectangle) ?: 0f
    }
}

/** The fractional part, which [ListingScroller] carries over to the next scroll. */
internal fun Double.getRemainder(): Double = this - truncate(this)
