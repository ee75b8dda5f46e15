/*
 * Dispatches one of several UI actions on a single target object from a Runnable, so a caller can
 * post it and pick the work by number. Each case casts target and calls into it. Cases 27 and 28
 * share the filter fields of OurArenaTabsActivity: 27 reads them to request events, and 28 clears
 * four of them before a refresh.
 */
package unnamed

import androidx.activity.ComponentActivity

import com.google.android.material.motion.MaterialBackOrchestrator
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment

/**
 * Runs one fixed action on target, chosen by actionId. target must have the type that case casts
 * to, or run throws ClassCastException. Any other id does nothing.
 */
class ActionRunnable(
    val target: Any?,
    val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            1 -> {
                val activity = target as AltHomeActivity
                activity.updateUi()
            }

            5 -> {
                (target as ComponentActivity).invalidateMenu()
            }

            // scrollSyncHelper may be null, and then the safe call makes this case do nothing;
            // otherwise playback goes to position 0.
            23 -> {
                (target as MainActivity).scrollSyncHelper?.goAndPlayAtPosition(0)
            }

            25 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            26 -> {
                val context = target as NewUserActivity
                // Skipped while the activity is finishing; the shown dialog is stored in
                // context.dialog so the activity keeps a reference to it.
                if (!context.isFinishing) {
                    context.dialog = DialogManager.showInfo(
                        context,
                        context.getString(R.string.sms_code_sent),
                        false,
                        DismissDialogAction(context, 0)
                    )
                }
            }

            27 -> {
                val fragment = target as OurArenaEventsFragment
                if (fragment.isVisible) {
                    val model = fragment.viewModel
                    // Filters come from the host activity through safe casts. If the fragment's
                    // activity is null or of another type, each of these is null, and only the
                    // fragment's own page, dates, query and tab values are sent.
                    val sport =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenSport
                    val team =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenTeam
                    val gender =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenGender?.name
                    val ageRange =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenAge
                    val division =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenDivision
                    val league =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenLeague
                    val page = fragment.page
                    val pageSize = fragment.pageSize
                    val startDate = fragment.startDate
                    val endDate = fragment.endDate
                    val query = fragment.query
                    val category =
                        fragment.selectedTab
                    val roundId =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenRound?.id

                    // The first argument is always null here, and favourites mode is read from the
                    // fragment at call time.
                    model.getOurArenaEvents(
                        null,
                        sport,
                        team,
                        gender,
                        ageRange,
                        division,
                        league,
                        page,
                        pageSize,
                        startDate,
                        endDate,
                        query,
                        category,
                        roundId,
                        fragment.isFavoritesMode
                    )
                }
            }

            28 -> {
                val activity = target as OurArenaTabsActivity
                // Only league, age, division and gender are reset, while sport, team and round
                // keep their values; the stored preferences are cleared before
                // refreshCurrentFragment runs.
                activity.chosenLeague = null
                activity.chosenAge = null
                activity.chosenDivision = null
                activity.chosenGender = null
                activity.prefs.clearOurArenaData()
                activity.refreshCurrentFragment()
            }
        }
    }
}
