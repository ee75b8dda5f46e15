package com.zenvelio.iptv.uiutils

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.OnScrollListener] that removes itself from the list once its scroll becomes idle;
 * the list's ScrollRemovingOnTouchCallback adds it again on the next touch.
 */
open class SelfRemovingOnScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
        }
    }
}
