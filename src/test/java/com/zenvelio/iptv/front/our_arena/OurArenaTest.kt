package com.zenvelio.iptv.front.our_arena

import androidx.lifecycle.LiveData
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaAgeRangesViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaDivisionsViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaLeaguesViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaRoundsViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaSportsViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaFavoriteTeamsViewModel
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaTeamsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Our Arena through its view models against the backend stand-in: events by tab and filter, and
 * favourites kept in the local store.
 */
@RunWith(RobolectricTestRunner::class)
class OurArenaTest : BackendTest() {

    /** Runs [call] and waits for the success it posts after the value held before. */
    private fun <T> LiveData<DataResource<T, ResourceError>>.after(call: () -> Unit): T {
        // Captured before the call, so an identity check can tell a new Success from the one
        // already held.
        val before = value
        call()
        // 500 tries 10 ms apart wait about five seconds of real time.
        repeat(500) {
            // Draining the main looper lets a value set from another thread arrive in value.
            ShadowLooper.idleMainLooper()
            (value as? DataResource.Success)?.takeIf { it !== before }?.let { return it.body }
            Thread.sleep(10)
        }
        // Reached only when no new Success came; the message shows the last value, such as a
        // failure.
        throw AssertionError("no result: $value")
    }

    @Test
    fun eventsComeByTabAndFilter() {
        login()
        val events = koin.get<OurArenaEventsViewModel>()
        fun ids(listType: Int?, league: OurArenaLeagueResponse? = null): List<Int> {
            // Only the ids are compared, in the order the view model returns them.
            return events.data.after { events.getOurArenaEvents(listType = listType, league = league) }.events.map { it.id }
        }
        assertEquals(listOf(1), ids(0, OurArenaLeagueResponse(id = 1, name = "Prva liga")))
        assertEquals(listOf(2), ids(1))
        assertEquals(listOf(3), ids(2, OurArenaLeagueResponse(id = 1, name = "Prva liga")))
    }

    @Test
    fun favouritesAreKeptAndMarked() {
        login()
        val teams = koin.get<OurArenaTeamsViewModel>()
        // The update returns the whole team list, so the star shows on team 3 at once.
        val marked = teams.data.after { teams.updateFavoriteTeamBy(teamId = 3, favorite = true, sportItem = null) }
        assertEquals(listOf(3), marked.teams.filter { it.favorite }.map { it.id })

        // A separate view model reads the favourites, so the star must have been kept in the local
        // store and not only in the teams view model.
        val favourites = koin.get<OurArenaFavoriteTeamsViewModel>()
        val kept = favourites.data.after { favourites.getFavorites(sportItem = null) }
        assertEquals(listOf("FK Mladost"), kept.teams.map { it.name })

        val events = koin.get<OurArenaEventsViewModel>()
        // List type 2 gives the coming events; the first of them is starred next.
        val coming = events.data.after { events.getOurArenaEvents(listType = 2) }.events.first()
        // With getOnlyFavorites = true, only starred events come back, so the list is exactly this
        // event, marked as a favourite.
        val onlyFavourites = events.data.after { events.rememberFavoriteForEvent(event = coming, getOnlyFavorites = true) }
        assertEquals(listOf(coming.id to true), onlyFavourites.events.map { it.id to it.favorite })

        // On the favourites tab an un-star lists the favourites that are left, not every team.
        teams.data.after { teams.getFavorites(sportItem = null) }
        val left = teams.data.after { teams.updateFavoriteTeamBy(teamId = 3, favorite = false, sportItem = null) }
        // Team 3 was the only favourite, so the list comes back empty.
        assertEquals(emptyList<Int>(), left.teams.map { it.id })
    }

    @Test
    fun filterChoicesNarrowFromSportToRound() {
        login()
        val sports = koin.get<OurArenaSportsViewModel>()
        // Each lookup narrows the next one; for example, division 2 of Fudbal yields only Druga
        // liga.
        assertEquals(listOf("Fudbal", "Košarka"), sports.data.after { sports.getOurArenaSports() }.map { it.name })
        val ages = koin.get<OurArenaAgeRangesViewModel>()
        assertEquals(listOf("Seniori", "Juniori"), ages.data.after { ages.getOurArenaAgeRanges() }.map { it.name })
        val divisions = koin.get<OurArenaDivisionsViewModel>()
        assertEquals(listOf(1, 2), divisions.data.after { divisions.getOurArenaDivisions("Fudbal") }.map { it.id })
        val leagues = koin.get<OurArenaLeaguesViewModel>()
        assertEquals(listOf("Druga liga"), leagues.data.after { leagues.getOurArenaLeagues(division = 2, sport = "Fudbal") }.map { it.name })
        val rounds = koin.get<OurArenaRoundsViewModel>()
        assertEquals(listOf(1, 2), rounds.data.after { rounds.getOurArenaRoundsFor(1) }.map { it.id })
    }
}
