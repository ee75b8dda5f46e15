package unnamed

import com.zenvelio.iptv.front.channels.switchfragments.SwitchEpgDateView
import java.util.Date

/**
 * Dates of an EPG date switch, newest first, and the index the view shows.
 */
class EpgDateState(private val view: SwitchEpgDateView) {
    val dates: MutableList<Date> = mutableListOf()
    var selectedIndex: Int = SwitchEpgDateView.defaultIndex

    /**
     * Moves the selection by step (+1 is one day older) only while it stays within dates, then
     * enables the view's buttons as refresh does. Returns true when the selection moved.
     */
    fun shiftDate(step: Int): Boolean {
        val index = selectedIndex + step
        if (index !in dates.indices) return false
        selectedIndex = index
        SwitchEpgDateView.setButtonEnabled(view.binding.nextEpgDate, selectedIndex > 0)
        SwitchEpgDateView.setButtonEnabled(view.binding.prevEpgDate, selectedIndex < dates.size - 1)
        return true
    }
}
