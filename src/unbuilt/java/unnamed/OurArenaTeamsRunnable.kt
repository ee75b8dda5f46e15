/*
 * Runs one of three loads on the teams fragment, picked by switchIndex, and each branch acts only
 * while the fragment is visible. Branch 0 resets paging to page 0 with totalCount -1 and sets
 * needsReload, then uses the stored tab preference to choose between all teams and favorites.
 * Branch 1 and any other value call the view model directly. These branches take the filters
 * (sport, gender name, age, division, league) from the hosting OurArenaTabsActivity. If the host
 * is another activity, each filter goes as null.
 */
package unnamed

import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment

/**
 * Teams fragment task.
 * [switchIndex] 0 reloads the selected tab, 1 loads the teams, any other value loads the favorites.
 */
class OurArenaTeamsRunnable(
    val fragment: OurArenaTeamsFragment,
    val switchIndex: Int,
) : Runnable {
    override fun run() {
        when (switchIndex) {
            0 -> {
                // While the fragment is hidden, this branch changes no flags and starts no load.
                if (fragment.isVisible) {
                    fragment.needsReload = true
                    fragment.page = 0
                    fragment.totalCount = -1
                    // Reload the list of the selected tab
                    when (fragment.prefs.selectedOurArenaTeamsTab) {
                        // A tab value other than 0 or 1 leaves the paging reset but starts no
                        // load.
                        0 -> {
                            fragment.page = 0
                            fragment.totalCount = -1
                            fragment.loadAllTeams()
                        }
                        1 -> fragment.loadFavorites()
                    }
                }
            }
            1 -> {
                if (fragment.isVisible) {
                    // favoritesOnly is set before the request, so it already holds the new mode
                    // when getTeams runs.
                    fragment.favoritesOnly = false
                    // The teams request is paged with the fragment's current page and pageSize and
                    // filtered by searchQuery.
                    fragment.viewModel.getTeams(
                        (fragment.activity as? OurArenaTabsActivity)?.chosenSport,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenGender?.name,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenAge,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenDivision,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenLeague,
                        fragment.page,
                        fragment.pageSize,
                        fragment.searchQuery
                    )
                }
            }
            else -> {
                if (fragment.isVisible) {
                    fragment.favoritesOnly = true
                    // The favorites request takes no page or size, and the search text goes in as
                    // teamName.
                    fragment.viewModel.getFavorites(
                        (fragment.activity as? OurArenaTabsActivity)?.chosenSport,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenGender?.name,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenAge,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenDivision,
                        (fragment.activity as? OurArenaTabsActivity)?.chosenLeague,
                        teamName = fragment.searchQuery
                    )
                }
            }
        }
    }
}
