/*
 * Handles a menu item click on the arena tabs screen, choosing the action by the mode fixed at
 * construction. Mode 0 builds a Material date range picker limited to the past year, preselects
 * the last three months, routes its confirm button to a DateRangeHandler for the activity, and
 * shows it. Any other mode creates a filter dialog, stores it on the activity, gives it the chosen
 * sport and shows it. Both paths return true, so the click counts as consumed.
 */
package unnamed

import android.view.MenuItem
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.our_arena.OurArenaFilterDialog
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.shared.utils.cetNowTime

class ArenaMenuClickListener : MenuItem.OnMenuItemClickListener {
    // 0: date range picker, 1: filter dialog
    private final val mode: Int
    private final val activity: OurArenaTabsActivity

    constructor(activity: OurArenaTabsActivity, mode: Int) {
        this.mode = mode
        this.activity = activity
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (mode) {
            0 -> {
                // The preselected range runs from three months before now to now, as epoch
                // milliseconds from the CET clock; each cetNowTime call reads the clock again.
                val to = Pair(cetNowTime().minusMonths(3).millis, cetNowTime().millis)
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                    .setSelection(to)
                val calendarConstraintsBuilder = CalendarConstraints.Builder()
                // Days earlier than one year before now can't be picked. The calendar shows months
                // from one year back up to the current one.
                calendarConstraintsBuilder.setValidator(
                    DateValidatorPointForward.from(cetNowTime().minusYears(1).millis))
                calendarConstraintsBuilder.setStart(cetNowTime().minusYears(1).millis)
                calendarConstraintsBuilder.setEnd(cetNowTime().millis)
                val constraints = calendarConstraintsBuilder.build()
                val picker = builder.setCalendarConstraints(constraints)
                    .setTitleText(activity.getString(R.string.select_a_date)).build()
                // Only a confirm click on the picker reaches this handler; dismissing or
                // cancelling leaves the selection unused.
                val handler = DateRangeHandler(activity)
                picker.addOnPositiveButtonClickListener(
                    PickerPositiveClickListener(handler, 0))
                picker.show(activity.getSupportFragmentManager(), picker.toString())
                return true
            }
            else -> {
                val filterDialog = OurArenaFilterDialog()
                // The dialog is stored on the activity before it is shown, so activity code
                // reading filterDialog sees this instance, and the activity receives its
                // callbacks.
                activity.filterDialog = filterDialog
                filterDialog.setCallback(activity)
                activity.filterDialog?.setSport(activity.chosenSport)
                activity.filterDialog?.sport = activity.chosenSport
                activity.filterDialog?.show(activity.getSupportFragmentManager(),
                    "OurArenaFilterDialog")
                return true
            }
        }
    }
}
