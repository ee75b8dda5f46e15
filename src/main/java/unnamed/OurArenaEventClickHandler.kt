/*
 * Opens a player for a clicked arena event from the team details screen. Action codes 0 and 1 open
 * the regular player; every other code opens the live player.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.navigation.Navigation

class OurArenaEventClickHandler(val activity: OurArenaTeamDetailsActivity, val action: Int) : (OurArenaEventResponse) -> Unit  {
    override fun invoke(event: OurArenaEventResponse) {
        when (action) {
            0 ->
                Navigation.navigateToOurArenaPlayer(activity,event)
            1 ->
                Navigation.navigateToOurArenaPlayer(activity,event)
            else ->
                Navigation.navigateToOurArenaLivePlayer(activity,event)
        }
    }
}
