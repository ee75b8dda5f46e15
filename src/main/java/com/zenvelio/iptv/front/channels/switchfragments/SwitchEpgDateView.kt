/*
 * Shows one EPG date at a time and lets the user step through the dates held in cached EPG data.
 * refresh loads the cache keys into dateState newest first, picks today or else the newest date,
 * sets the arrow buttons and calls showSelectedDate, which writes the label and passes the date to
 * the listener. The listener is cleared on detach, so setListener must be called again after the
 * view is reattached.
 */
package com.zenvelio.iptv.front.channels.switchfragments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.SwitchEpgDateViewBinding
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import java.util.Date
import org.joda.time.LocalDate
import unnamed.EpgDateState
import unnamed.SwitchEpgDateClickListener

class SwitchEpgDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        const val defaultIndex = 0
        /**
         * Alpha changes only when the enabled state flips (255 enabled, 63 dimmed), while
         * isEnabled is written on every call; a null button is ignored.
         */
        internal fun setButtonEnabled(button: AppCompatImageButton?, enabled: Boolean) {
            if (button != null && button.isEnabled != enabled)
                button.imageAlpha = if (enabled) 255 else 63
            button?.isEnabled = enabled
        }
    }

    val binding: SwitchEpgDateViewBinding = SwitchEpgDateViewBinding.inflate(LayoutInflater.from(context), this, true)
    internal val dateState = EpgDateState(this)
    private var dateListener: ((Date?) -> Unit)? = null


    /**
     * An empty date list sends null to the listener and leaves the label as it was; otherwise
     * selectedIndex must lie within dates.
     */
    fun showSelectedDate() {
        if (dateState.dates.isEmpty()) {
            dateListener?.invoke(null)
            return
        }

        binding.epgDateText.text = Time.getSdfDate().format(dateState.dates[dateState.selectedIndex])

        dateListener?.invoke(dateState.dates[dateState.selectedIndex])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.prevEpgDate.setOnClickListener(SwitchEpgDateClickListener(this, 0))
        binding.nextEpgDate.setOnClickListener(SwitchEpgDateClickListener(this, 1))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dateListener = null
    }

    fun refresh(currentChannel: Channel?, cachedData: EpgCacheEntry) {
        // With a null channel the dates and selection stay as they were, but the buttons and label
        // are still refreshed.
        if (currentChannel != null) {
            dateState.dates.clear()
            dateState.dates.addAll(cachedData.keys)
            if (dateState.dates.size > 1) {
                dateState.dates.sortBy { it.time }
            }
            // Newest date first
            dateState.dates.reverse()
            val date = Time.getSdfDate().format(cetNowTime().toDate())
            // Matching is by the day shown, as the keys are grouped. If no key falls on today, the
            // selection falls back to index 0, the newest date.
            dateState.selectedIndex = dateState.dates.indexOfFirst { Time.getSdfDate().format(it) == date }
            if (dateState.selectedIndex == -1) dateState.selectedIndex = defaultIndex
        }
        // With dates newest first, next is enabled only above index 0 and prev only below the last
        // index: for three dates at index 0, next is dimmed and prev enabled.
        setButtonEnabled(binding.nextEpgDate, dateState.selectedIndex > 0)
        setButtonEnabled(binding.prevEpgDate, dateState.selectedIndex < dateState.dates.size - 1)
        showSelectedDate()
    }

    fun setDate(programme: ChannelEpgProgramme?) {
        if (programme == null)
            return

        val date = LocalDate(programme.start)
        // Dates are compared by calendar day, so the programme's start time is ignored; with no
        // match nothing changes.
        dateState.dates.forEachIndexed { index, entry ->
            if (LocalDate(entry) == date) {
                dateState.selectedIndex = index
                showSelectedDate()
            }
        }
    }

    fun setListener(listener: (Date?) -> Unit) {
        dateListener = listener
    }
}
