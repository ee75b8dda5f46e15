/*
 * Invokes a callback once when a list scrolls to its last item, as a trigger to load the next
 * page. The loading flag blocks further calls until the caller clears it with setLoading(false).
 * endReached stops all calls until resetState or setEndReached(false).
 */
package com.zenvelio.iptv.shared.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val callback: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var loading = false
    internal var endReached = false

    companion object { }
    
    /**
     * Fires when the visible items reach the end. For example, with 10 items, 4 visible and the
     * first visible at 6, 4+6 ≥ 10 fires. Lists with fewer than 10 items never fire.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // Non-linear layout managers fall back to 0, so they fire only when every item is visible.
        val firstVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

        // findFirstVisibleItemPosition returns -1 when nothing is laid out, which the position
        // check excludes.
        if (!loading && !endReached && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
            loading = true
            callback()
        }
    }

    fun resetState() {
        this.loading = false
        this.endReached = false
    }

    fun setEndReached(isEndReached: Boolean) {
        this.endReached = isEndReached
    }

    fun setLoading(isLoading: Boolean) {
        this.loading = isLoading
    }
}
