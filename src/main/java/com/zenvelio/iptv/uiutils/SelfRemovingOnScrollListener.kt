package com.zenvelio.iptv.uiutils

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.OnScrollListener] that removes itself from the [RecyclerView] once scrolling is
 * idle; [com.zenvelio.iptv.front.main.sync.ScrollRemovingOnTouchCallback] adds it again on the next touch.
 */
abstract class SelfRemovingOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
        }
    }
}
