package com.zenvelio.iptv.front.main.sync

import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.shared.utils.getVisibilityPercentageFor
import com.zenvelio.iptv.shared.utils.getVisibilityRectangle
import com.zenvelio.iptv.uiutils.SelfRemovingOnScrollListener

/**
 * [SelfRemovingOnScrollListener] responsible for scrolling preview [RecyclerView] synchronized with main list ones.
 * @param previewRecyclerView [RecyclerView] used as a preview
 * @param previewLayoutManager [LinearLayoutManager] for [RecyclerView] used as a preview
 * @param callback invoked when scrolling becomes idle. Receives [ScrollData], which has current scroll info
 */
@UnstableApi
class PreviewScroller(
    private val previewRecyclerView: RecyclerView?,
    private val previewLayoutManager: LinearLayoutManager?,
    private val callback: (ScrollData) -> Unit
) : SelfRemovingOnScrollListener() {
    /**
     * Values measured on the last onScrolled call and reported when scrolling becomes idle. They
     * stay 0 if no scroll has happened yet.
     */
    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0
    private var firstVisibleViewPercentage: Float = 0f
    private var lastVisibleViewPercentage: Float = 0f

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Halts any scroll still running on the preview, so it stays where the reported values
            // were measured.
            previewRecyclerView?.stopScroll()
            val data = ScrollData(
                firstVisiblePosition,
                lastVisiblePosition,
                firstVisibleViewPercentage,
                lastVisibleViewPercentage
            )
            callback(data)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The preview moves four times the distance of the main list
        previewRecyclerView?.scrollBy(0, dy * 4)

        // Measured after scrollBy, so the values describe the preview's new position.
        val visibilityRectangle = previewRecyclerView?.getVisibilityRectangle()
        // -1 when there is no layout manager. findViewByPosition then finds no view, and the
        // percentage falls back to 0f.
        firstVisiblePosition = previewLayoutManager?.findFirstVisibleItemPosition() ?: -1
        val firstView = previewLayoutManager?.findViewByPosition(firstVisiblePosition)
        firstVisibleViewPercentage = firstView?.getVisibilityPercentageFor(visibilityRectangle) ?: 0f
        lastVisiblePosition = previewLayoutManager?.findLastVisibleItemPosition() ?: -1
        val lastView = previewLayoutManager?.findViewByPosition(lastVisiblePosition)
        lastVisibleViewPercentage = lastView?.getVisibilityPercentageFor(visibilityRectangle) ?: 0f
    }
}
