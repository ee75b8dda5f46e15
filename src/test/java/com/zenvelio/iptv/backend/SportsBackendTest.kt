/*
 * Walks the highlights and arena data sources against the in-process backend as the demo account.
 * The highlights test walks sport, league, event and clips, each call using the ids from the one
 * before. The arena test checks the list-type, team-name and team-id filters, and how stream links
 * depend on the paid flag. The package checks come from the account flags on server.state, which
 * the tests change directly.
 */
package com.zenvelio.iptv.backend

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsNetworkDataSource
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaNetworkDataSource
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventStatus
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.repository.OurArenaRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SportsBackendTest : BackendTest() {

    private val highlights by lazy { koin.get<HighlightsNetworkDataSource>() }
    private val arena by lazy { koin.get<OurArenaNetworkDataSource>() }

    @Test
    fun highlightsGoFromSportToLeagueToEventToClips() = runBlocking {
        login()
        // Highlights need a paid account, so paid is set before any highlights call.
        server.state.accounts["demo"]!!.paid = true
        val sport = (highlights.getHighlightedSports() as NetworkResponse.Success).body.first()
        assertEquals("Fudbal", sport.name)
        val league = (highlights.getLeaguesFor(sport.id) as NetworkResponse.Success).body.first()
        val events = (highlights.getEventsFor(sport.id, league.id) as NetworkResponse.Success).body
        assertEquals(listOf(100, 101), events.map { it.id })
        val clips = (highlights.getHighlightsFor(sport.id, league.id, 100) as NetworkResponse.Success).body
        assertEquals(listOf("Gol", "Gol"), clips.map { it.type?.name })
        // League 99 does not exist, so asking for its events gives an ApiError with NOT_FOUND.
        val missing = highlights.getEventsFor(sport.id, 99) as NetworkResponse.ApiError
        assertEquals(ErrorCode.NOT_FOUND, missing.body.error?.serverErrorCode)
    }

    @Test
    fun highlightsAreUnavailableWithA403WhenThePackageHasNone() = runBlocking {
        login()
        server.state.accounts["demo"]!!.paid = true
        // Keeping paid true while turning highlights off isolates the package flag. The repository
        // turns the refusal into a DataResource.Error with HTTP code 403.
        server.state.accounts["demo"]!!.highlights = false
        val refused = koin.get<HighlightsRepository>().getHighlightedSports() as DataResource.Error
        assertEquals(403, refused.code)
    }

    @Test
    fun ourArenaFiltersEventsAndTeamsAndPlaysOnlyWhenPaid() = runBlocking {
        login()
        assertEquals(listOf("Fudbal", "Košarka"), (arena.getSports() as NetworkResponse.Success).body.map { it.name })
        // listType 1 gives only event 2, which has the ACTIVE status.
        val live = (arena.getEvents(listType = 1) as NetworkResponse.Success).body
        assertEquals(listOf(2), live.events.map { it.id })
        assertEquals(OurArenaEventStatus.ACTIVE, live.events.single().status)
        val byName = (arena.getEvents(teamName = "sloga") as NetworkResponse.Success).body
        assertEquals(listOf(1, 3), byName.events.map { it.id })
        // Team ids are passed as one dash-joined string, so "1-3" asks for teams 1 and 3.
        val favourites = (arena.getTeams(teamIds = "1-3") as NetworkResponse.Success).body
        assertEquals(listOf("FK Sloga", "FK Mladost"), favourites.teams.map { it.name })
        // Only the teamIds argument is set among the nine, and the repository's mapping gives the
        // same teams as the data source.
        val asked = koin.get<OurArenaRepository>().getTeams(null, null, null, "1-3", null, null, null, null, null) as DataResource.Success
        assertEquals(listOf("FK Sloga", "FK Mladost"), asked.body.teams.map { it.name })

        // Unlike channel play, an unpaid arena stream link is an ApiError with PACKAGE_EXPIRED
        // rather than a Success with an empty url.
        val unpaid = arena.getStreamLinkFor(2) as NetworkResponse.ApiError
        assertEquals(ErrorCode.PACKAGE_EXPIRED, unpaid.body.error?.serverErrorCode)
        server.state.accounts["demo"]!!.paid = true
        val paid = (arena.getStreamLinkFor(2) as NetworkResponse.Success).body
        assertTrue(fetch(paid.url).startsWith("#EXTM3U"))
    }
}
