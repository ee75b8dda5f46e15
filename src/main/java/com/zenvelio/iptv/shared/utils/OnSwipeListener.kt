/*
 * Turns touches on a view into vertical swipe or click callbacks for subclasses to override. DOWN
 * stores the starting y, and UP compares the final y with it. A move of more than 150 pixels
 * reports a swipe in that direction; anything shorter counts as a click.
 */
package com.zenvelio.iptv.shared.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

open class OnSwipeListener() : View.OnTouchListener {

    private var downY = 0.0f
    private var upY = 0.0f
    private var lastClickTime: Long = 0

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onClick() {}

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {

        if (view == null || motionEvent == null) return false

        // Events within 250 ms of the last recorded click time are consumed and ignored.
        if (abs(lastClickTime - motionEvent.eventTime) < 250) return true

        // A NaN coordinate leaves the event unconsumed, while a rounding failure falls back to 0.
        val y = if (motionEvent.y.isNaN()) {
            return false
        } else {
            try {
                motionEvent.y.roundToInt()
            } catch (e: Exception) {
                0
            }
        }
        val x = if (motionEvent.x.isNaN()) {
            return false
        } else {
            try {
                motionEvent.x.roundToInt()
            } catch (e: Exception) {
                0
            }
        }
        // Uses the oldest batched sample when the event carries history, otherwise the current
        // position.
        var historyPreviousY = y
        if (motionEvent.historySize > 0) historyPreviousY = try {
            motionEvent.getHistoricalY(0).roundToInt()
        } catch (e: Exception) {
            0
        }
        var historyPreviousX = x
        if (motionEvent.historySize > 0) historyPreviousX = try {
            motionEvent.getHistoricalX(0).roundToInt()
        } catch (e: Exception) {
            0
        }

        when {
            motionEvent.action == MotionEvent.ACTION_UP -> {
                upY = motionEvent.y
                val deltaY = upY - downY
                // Example: DOWN at y=100 and UP at y=300 give 200, above 150 and downward, so
                // onSwipeBottom runs. An UP at y=200 gives 100, so it counts as a click.
                if (abs(deltaY) > 150) {
                    if (upY > downY) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                } else {
                    view.performClick()
                    onClick()
                }
            }
            motionEvent.action == MotionEvent.ACTION_UP
                    && abs(x - historyPreviousX) < 3
                    && abs(y - historyPreviousY) < 3 -> {
                if (lastClickTime > motionEvent.downTime) return true
                onClick()
                lastClickTime = motionEvent.eventTime
                return true
            }
            motionEvent.action == MotionEvent.ACTION_DOWN -> {
                downY = motionEvent.y
            }
            else -> {
            }
        }
        // Every event that reaches this point is consumed.
        return true
    }

    companion object
}
