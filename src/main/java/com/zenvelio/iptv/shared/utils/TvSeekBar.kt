/*
 * SeekBar that relays its change events to one optional TvSeekBarListener, passing itself as the
 * source along with the current progress. It also reports left and right D-pad presses as the
 * start and stop of tracking.
 */
package com.zenvelio.iptv.shared.utils

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seekbar with support for dpad key events.
 *
 *
 * When a user presses left or right, the seekbar starts/stops tracking as if the user
 * touched it.
 */
class TvSeekBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context!!, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {
    private var listener: TvSeekBarListener? = null

    /**
     * The bar is its own change listener, so a listener set elsewhere through
     * setOnSeekBarChangeListener replaces it and the TvSeekBarListener callbacks stop.
     */
    init {
        setOnSeekBarChangeListener(this)
    }

    /**
     * A held key repeats its key-down, so the start of tracking can be reported several times
     * before a single stop.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            onStartTrackingTouch(this)
        }
        // The superclass still handles the key, and that is what moves the progress.
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            onStopTrackingTouch(this)
        }
        return super.onKeyUp(keyCode, event)
    }

    fun setListener(listener: TvSeekBarListener?) {
        this.listener = listener
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (listener != null) {
            listener!!.onProgressChanged(this, progress, fromUser)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (listener != null) {
            listener!!.onStartTrackingTouch(this, progress)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (listener != null) {
            listener!!.onStopTrackingTouch(this, progress)
        }
    }

    interface TvSeekBarListener {
        fun onProgressChanged(seekBar: TvSeekBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: TvSeekBar, progress: Int)
        fun onStopTrackingTouch(seekBar: TvSeekBar, progress: Int)
    }
}
