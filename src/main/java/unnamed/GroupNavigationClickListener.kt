/*
 * Steps the shared group selection kept in SwitchTvGroupFragment's companion groupState one group
 * back or forward on click. It records the direction on groupState first, then either hands a
 * protected neighbour group to fragment.moveGroup with the adult-allowed preference, or moves the
 * selection and redraws only when moveSelectionBy reports success.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.channels.switchfragments.SwitchTvGroupFragment

class GroupNavigationClickListener(
    private val fragment: SwitchTvGroupFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val groupState = SwitchTvGroupFragment.groupState
        // Clicks do nothing while the group list is null or empty, so the offset lookups below are
        // never made on it.
        if (groupState.groups.isNullOrEmpty()) return
        // Action 0 moves to the previous group, any other action to the next one.
        if (action == 0) {
            groupState.direction = Direction.PREVIOUS
            if (groupState.getGroupAt(-1)?.typeVodContent?.isProtected() == true) {
                fragment.moveGroup(fragment.prefs.adultAllowed)
            } else if (groupState.moveSelectionBy(-1)) {
                fragment.showSelectedGroup()
            }
        } else {
            groupState.direction = Direction.NEXT
            if (groupState.getGroupAt(1)?.typeVodContent?.isProtected() == true) {
                fragment.moveGroup(fragment.prefs.adultAllowed)
            } else if (groupState.moveSelectionBy(1)) {
                fragment.showSelectedGroup()
            }
        }
    }
}
