/*
 * Groups lists of team, event and league response objects into one value; as a data class it gets
 * equality, copy and destructuring from these three lists.
 */
package com.zenvelio.iptv.data.models.our_arena

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamsResponse

data class OurArenaFavorites(
        val teams: List<OurArenaTeamsResponse>,
        val events: List<OurArenaEventResponse>,
        val leagues: List<OurArenaLeagueResponse>
)
