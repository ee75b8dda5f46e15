/*
 * Counts consecutive taps on a view and reports each tap to a callback once the double-tap timeout
 * has passed. The constructor installs the touch listener. DOWN records the press, and MOVE
 * cancels it if the finger travels too far. UP decides whether the tap continues the previous one,
 * then posts a delayed dispatch carrying the count at that moment. When the dispatch runs, it
 * compares that snapshot with the live count, so the caller learns whether a later tap followed.
 */
package com.zenvelio.iptv.shared.utils

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class MultiTapDetector(view: View, callback: (tapCount: Int, isDurationCorrect: Boolean) -> Unit) {

    init {
        // The listener is installed before the fields below are initialized, but those
        // initializers all finish before the constructor returns, so before any touch arrives.
        view.setOnTouchListener { touchedView, event -> handleTouch(callback, touchedView, event) }
    }

    private val doubleTapTimeout: Long = ViewConfiguration.getDoubleTapTimeout().toLong()
    private val tapTimeout: Long = ViewConfiguration.getTapTimeout().toLong()
    private val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    private val viewConfiguration: ViewConfiguration = ViewConfiguration.get(view.context)
    private val handler = Handler(Looper.getMainLooper())
    private var tapCount: Int = 0
    private val downEvent = Event()
    private val upEvent = Event()

    private fun handleTouch(callback: (tapCount: Int, isDurationCorrect: Boolean) -> Unit,
                            view: View?,
                            event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        }
        // Actions are compared unmasked, so multi-touch pointer actions fall through to the last
        // branch, which performs a click and leaves the event unconsumed.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (event.pointerCount == 1) {
                    // for single press event we accept event as double/single tap waiting for up event
                    downEvent.copyFrom(event)
                } else {
                    downEvent.clear()
                }
                true
            }
            MotionEvent.ACTION_UP -> {
                // A tap counts only if its press was recorded and it was lifted before the
                // long-press timeout; any other UP is left unconsumed.
                if (downEvent.time > 0L && (event.eventTime - event.downTime < longPressTimeout)) {
                    // The count grows only when this UP follows the previous one within the
                    // double-tap timeout and slop. The first tap of a sequence therefore has count
                    // 0 and the second has count 1.
                    if (upEvent.time > 0L && (event.eventTime - upEvent.time < doubleTapTimeout)
                        && abs(event.x - upEvent.x) < viewConfiguration.scaledDoubleTapSlop
                        && abs(event.y - upEvent.y) < viewConfiguration.scaledDoubleTapSlop
                    ) {
                        tapCount++
                    } else {
                        tapCount = 0
                    }
                    upEvent.copyFrom(event)
                    val tapCount = tapCount
                    // Each tap posts its own dispatch, and the snapshot lets that dispatch see
                    // whether more taps arrived in the meantime.
                    handler.postDelayed({ dispatchTapCount(callback, tapCount) }, doubleTapTimeout)
                    // Only follow-up taps consume the event.
                    tapCount != 0
                } else {
                    false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Within the tap timeout, moving past the touch slop on both axes discards the
                // recorded press.
                val isTapEvent = (event.eventTime - event.downTime < tapTimeout)
                if (isTapEvent && abs(event.x - downEvent.x) > viewConfiguration.scaledTouchSlop
                    && abs(event.y - downEvent.y) > viewConfiguration.scaledTouchSlop
                ) {
                    // moved so it look like event is not same tap
                    downEvent.clear()
                }
                true
            }
            else -> {
                // otherwise let default action happen
                view.performClick()
                false
            }
        }
    }

    internal fun dispatchTapCount(
        callback: (tapCount: Int, isDurationCorrect: Boolean) -> Unit,
        tapCountToCheck: Int
    ) {
        // Example with a 300 ms timeout: taps at 0 and 200 ms post dispatches of 0 and 1. At 300
        // ms the live count is 1, so the first reports false; at 500 ms the second reports true.
        callback(tapCountToCheck, tapCountToCheck == tapCount)
    }

    /**
     * A time of 0 marks that no event is recorded; clear resets only the time and keeps the old
     * coordinates.
     */
    data class Event(var time: Long = 0, var x: Float = 0f, var y: Float = 0f) {

        fun clear() {
            time = 0L
        }

        fun copyFrom(motionEvent: MotionEvent) {
            time = motionEvent.eventTime
            x = motionEvent.x
            y = motionEvent.y
        }

    }
}
