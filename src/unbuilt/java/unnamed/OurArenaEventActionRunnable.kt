/*
 * Deferred action that records a favorite or a notification for one arena event through the
 * fragment's view model. It passes along the filters chosen in the hosting OurArenaTabsActivity
 * and the fragment's paging, date, search and tab state. It does nothing if the fragment is not
 * visible when it runs.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment

class OurArenaEventActionRunnable (private val fragment: OurArenaEventsFragment, private val event: OurArenaEventResponse, private val actionType: Int):
    Runnable {
    override fun run() {
        // isVisible is false when the fragment is hidden or not added, so a delayed run after
        // leaving the screen has no effect.
        if (!fragment.isVisible) {
            return
        }
        when (actionType) {
            // actionType 0 passes page 0 and the favorites-mode flag. Each safe cast yields null
            // when the host is not an OurArenaTabsActivity, so every filter argument is then null.
            // Gender is sent as its name and round as its id.
            0 -> fragment.viewModel.rememberFavoriteForEvent((fragment.activity as? OurArenaTabsActivity)?.chosenSport,(fragment.activity as? OurArenaTabsActivity)?.chosenTeam,
                (fragment.activity as? OurArenaTabsActivity)?.chosenGender?.name,(fragment.activity as? OurArenaTabsActivity)?.chosenAge,
                ((fragment.activity as? OurArenaTabsActivity)?.chosenDivision),((fragment.activity as? OurArenaTabsActivity)?.chosenLeague),
                0,fragment.pageSize, fragment.startDate,
                fragment.endDate, fragment.searchQuery, fragment.selectedTab,
                (fragment.activity as? OurArenaTabsActivity)?.chosenRound?.id,event,fragment.isFavoritesMode)
            else -> fragment.viewModel.rememberNotificationForEvent((fragment.activity as? OurArenaTabsActivity)?.chosenSport,(fragment.activity as? OurArenaTabsActivity)?.chosenTeam,
                (fragment.activity as? OurArenaTabsActivity)?.chosenGender?.name,(fragment.activity as? OurArenaTabsActivity)?.chosenAge,
                ((fragment.activity as? OurArenaTabsActivity)?.chosenDivision),((fragment.activity as? OurArenaTabsActivity)?.chosenLeague), fragment.page,
                fragment.pageSize, fragment.startDate, fragment.endDate,
                fragment.searchQuery, fragment.selectedTab,
                (fragment.activity as? OurArenaTabsActivity)?.chosenRound?.id,event)
        }


    }
}
