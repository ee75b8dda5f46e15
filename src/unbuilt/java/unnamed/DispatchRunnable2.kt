/*
 * Runnable whose action is chosen by kind. Kind 0 treats target as OurArenaTeamsFragment and,
 * while it is visible, updates a team's favorite state through the view model, using the host
 * activity's current filters and the search text. Any other kind scrolls target, as a
 * RecyclerView, to value and focuses it.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment
import com.zenvelio.iptv.shared.utils.scrollToPositionAndFocus

class DispatchRunnable2(
	private val target: Any,
	private val value: Int,
	private val flag: Boolean,
	private val kind: Int,
) : Runnable {
	override fun `run`() {
		when (kind) {
			0 -> {
				// A target that does not match its kind throws ClassCastException.
				val fragment = target as OurArenaTeamsFragment
				val companion = OurArenaTeamsFragment.Companion
				// A run that arrives while the fragment is not visible does nothing.
				if (fragment.isVisible) {
					// If the host is not OurArenaTabsActivity, every filter argument is null.
					fragment.viewModel.value.updateFavoriteTeamBy(
						value,
						flag,
						(fragment.activity as? OurArenaTabsActivity)?.chosenSport,
						(fragment.activity as? OurArenaTabsActivity)?.chosenGender?.`name`,
						(fragment.activity as? OurArenaTabsActivity)?.chosenAge,
						(fragment.activity as? OurArenaTabsActivity)?.chosenDivision,
						(fragment.activity as? OurArenaTabsActivity)?.chosenLeague,
						teamName = fragment.searchQuery,
					)
				}
			}

			else -> (target as RecyclerView).`scrollToPositionAndFocus`(value, flag)
		}
	}
}
