package com.zenvelio.iptv.front.main.sync

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/** [RecyclerView.OnItemTouchListener] implementation which adds a [RecyclerView.OnScrollListener]
 * and saves the scroll position on [MotionEvent.ACTION_DOWN] while [recyclerView] is idle, and removes
 * the listener on [MotionEvent.ACTION_UP] if the scroll position was not changed.
 *
 * @param recyclerView [RecyclerView] used to control concurrent scroll processing.
 * @param scrollCallback [RecyclerView.OnScrollListener] object which will be set or removed
 * based on user actions.
 */
class ScrollRemovingOnTouchCallback(
    private val recyclerView: RecyclerView?,
    private val scrollCallback: RecyclerView.OnScrollListener?
) : RecyclerView.OnItemTouchListener {

    private var savedScrollY: Int = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Touch events are forwarded only while idle. Returning false never intercepts, so child
        // views still receive every touch.
        if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onTouchEvent(rv, e)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val listener = scrollCallback ?: return

        // This checks the constructor's recyclerView, not rv. When that is null, the listener is
        // never added.
        if (e.action == MotionEvent.ACTION_DOWN && recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            savedScrollY = rv.scrollY
            rv.addOnScrollListener(listener)
        } else if (e.action == MotionEvent.ACTION_UP && rv.scrollY == savedScrollY) {
            // A touch that ends without moving the list detaches the listener added on
            // ACTION_DOWN.
            rv.removeOnScrollListener(listener)
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
