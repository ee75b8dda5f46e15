/*
 * Keeps a ChannelBottomControlsView's seek bar and time label in step. Progress counts seconds
 * after startTime, and the label shows that clock time. Seeking past now snaps the bar back to the
 * seconds elapsed so far. Touch start saves the position in the owner and stops updates through
 * its callback, and touch end reports the final position.
 */
package com.zenvelio.iptv.front.channels.landscape

import android.view.View
import android.widget.SeekBar
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.joda.time.DateTime
import org.joda.time.Seconds

class SeekBarChangeListener(
    private val owner: ChannelBottomControlsView,
    private val startTime: DateTime?
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Without a programme, the label is cleared, the bar is reset to 0, and nothing else is
        // shown.
        if (owner.programme == null) {
            owner.binding.controlsProgressTime.text = Text.EMPTY
            owner.binding.controlsProgressBar.progress = 0
            return
        }

        // Example: startTime 20:00 with progress 600 gives 20:10, which is shown if it is not
        // after now.
        val newTime: DateTime? = startTime?.plusSeconds(seekBar?.progress ?: 0)
        owner.binding.controlsProgressTime.visibility = View.VISIBLE
        owner.binding.controlsProgressBar.visibility = View.VISIBLE
        owner.binding.controlsStartTime.visibility = View.VISIBLE
        owner.binding.controlsEndTime.visibility = View.VISIBLE

        // User seeked to past time?
        if (newTime != null && !newTime.isAfterNow) {
            // Update the controls info box and leave everything else as is
            owner.binding.controlsProgressTime.text = Utils.dateAsHmString(newTime.toDate())
        } else {
            // User seeked to future time, move the seek bar back to now
            startTime?.let {
                // Example: startTime 20:00 and cetNowTime 20:30 give 1800 seconds; a null
                // startTime leaves the bar where it is.
                val timePassed = Seconds.secondsBetween(it, cetNowTime()).seconds
                seekBar?.progress = timePassed
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Saves the drag's starting position so that resetToCurrentProgress can return to it.
        owner.progressSeconds = seekBar?.progress ?: 0
        owner.callback?.stopUpdates()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seekBar is reported as 0 seconds.
        owner.callback?.onStopTrackingTouch(seekBar?.progress ?: 0)
    }
}
