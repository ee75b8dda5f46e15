/*
 * Handles a toolbar menu click by its action code: MUTE_UNMUTE_VIDEOS toggles muting on a
 * MainActivity, and any other code opens a date-range picker on an OurArenaTeamDetailsActivity.
 * The activity is cast according to the action, so the code must match the activity's type or the
 * cast throws ClassCastException.
 */
package unnamed

import android.view.MenuItem

import androidx.core.util.Pair

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.shared.utils.cetNowTime

/**
 * Represents a click listener that is fired when a menu item is clicked.
 */
class ToolbarMenuClickListener(
    private val activity: AppBaseActivity,
    private val action: Int
) : MenuItem.OnMenuItemClickListener {

    companion object {
        //Actions

        /**
         * Sets the mute and unmute of the main activity.
         */
        const val MUTE_UNMUTE_VIDEOS = 0
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            MUTE_UNMUTE_VIDEOS -> {
                with(activity as MainActivity) {
                    // toggle: mute unless the volume is currently zero
                    prefs.isMuted = scrollSyncHelper?.volume != 0f
                    // The saved flag is applied to the helper and then to the icon, so both follow
                    // the preference; with no helper, volume is null, which differs from 0f, so
                    // the preference becomes muted.
                    scrollSyncHelper?.muteVolume(prefs.isMuted)
                    updateMuteIcon(prefs.isMuted)
                }
            }

            else -> {
                // Preselects defaultFrom through currentTime; selectable days run forward from one
                // year before the current CET time, and the calendar spans from one month ago to
                // now.
                with(activity as OurArenaTeamDetailsActivity) {
                    // let the user pick a date range
                    val picker = MaterialDatePicker.Builder.dateRangePicker()
                        .setSelection(Pair(defaultFrom.millis, currentTime.millis))
                        .setCalendarConstraints(
                            CalendarConstraints.Builder()
                                .setValidator(DateValidatorPointForward.from(cetNowTime().minusYears(1).millis))
                                .setStart(cetNowTime().minusMonths(1).millis)
                                .setEnd(cetNowTime().millis)
                                .build()
                        )
                        .setTitleText(getString(R.string.select_a_date)).build().apply {
                            // Confirmed selections go to a TeamDetailsDateRangeHandler through a
                            // PickerPositiveClickListener with code 1.
                            addOnPositiveButtonClickListener(
                                PickerPositiveClickListener(
                                    TeamDetailsDateRangeHandler(this@with),
                                    1
                                )
                            )
                            show(
                                supportFragmentManager,
                                toString()
                            )
                        }
                }
            }
        }
        // Returns true for every action, marking the click as handled.
        return true
    }
}
