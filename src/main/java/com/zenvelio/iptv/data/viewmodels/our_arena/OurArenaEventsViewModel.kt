/*
 * Turns the arena screen's filter choices into plain request values and starts event loading,
 * favorite updates and notification updates, each in a coroutine of viewModelScope. All three
 * methods map their inputs the same way: an id of -1 or a missing object becomes null, sport is
 * sent by name, team, division and league ids as strings, age as its Int id, and DateTime bounds
 * as whole seconds. The mapped values, together with this view model, go to
 * FetchArenaEventsAction, SetFavoriteEventAction or setEventNotificationCoroutine.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import unnamed.FetchArenaEventsAction
import unnamed.SetFavoriteEventAction
import unnamed.setEventNotificationCoroutine

class OurArenaEventsViewModel(internal val repository: OurArenaRepository) :
    BaseViewModel<OurArenaEventsResponse, ResourceError>() {
    /**
     * Internal rather than private, like repository, so code elsewhere in the module can reach
     * them; each launch below passes this view model itself to an outside function.
     */
    internal val mutableData = MutableLiveData<DataResource<OurArenaEventsResponse, ResourceError>>()
    val data: LiveData<DataResource<OurArenaEventsResponse, ResourceError>>
        get() = mutableData


    fun getOurArenaEvents(
        ids: String? = null,
        sportItem: OurArenaSportResponse? = null,
        team: OurArenaTeamResponse? = null,
        sex: String? = null,
        age: OurArenaAgeRangeResponse? = null,
        division: OurArenaDivisionResponse? = null,
        league: OurArenaLeagueResponse? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: DateTime? = null,
        end: DateTime? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null,
        getOnlyFavorites: Boolean = false
    ) {
        // An id of -1 counts as no choice, the same as a null object; a sport with id 3 sends its
        // name, not 3.
        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val round = if (roundId == null || roundId == -1) null else roundId
        val ar = if (age == null || age.id == -1) null else age.id
        // team.id is nullable, so it is checked before the -1 test; a team with id 12 becomes the
        // string "12".
        val teamId = if (team == null || team.id == null || team.id == -1) null else team.id.toString()
        val div = if (division == null || division.id == -1) null else division.id.toString()
        val leagId = if (league == null || league.id == -1) null else league.id.toString()
        // Integer division truncates: 1500 ms gives 1 second and 999 ms gives 0; a null bound
        // stays null.
        val startSeconds = start?.let { it.millis / 1000 }
        val endSeconds = end?.let { it.millis / 1000 }
        // The handler built from mutableData is attached to this launch, so an exception thrown by
        // the action goes to it.
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            FetchArenaEventsAction(
                this@OurArenaEventsViewModel, ids, sport, teamId, sex, ar, div, leagId, offset, limit,
                startSeconds, endSeconds, teamName, listType, round, getOnlyFavorites
            )
        }
    }

    fun rememberFavoriteForEvent(
        sportItem: OurArenaSportResponse? = null,
        team: OurArenaTeamResponse? = null,
        sex: String? = null,
        age: OurArenaAgeRangeResponse? = null,
        division: OurArenaDivisionResponse? = null,
        league: OurArenaLeagueResponse? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: DateTime? = null,
        end: DateTime? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null,
        event: OurArenaEventResponse,
        getOnlyFavorites: Boolean
    ) {
        // Maps the filters exactly as getOurArenaEvents does, except that there is no ids argument
        // and roundId is mapped inline at the call; getOnlyFavorites has no default here, so
        // callers must pass it.
        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ar = if (age == null || age.id == -1) null else age.id
        val teamId = if (team == null || team.id == null || team.id == -1) null else team.id.toString()
        val div = if (division == null || division.id == -1) null else division.id.toString()
        val leagId = if (league == null || league.id == -1) null else league.id.toString()
        val startSeconds = start?.let { it.millis / 1000 }
        val endSeconds = end?.let { it.millis / 1000 }
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            // The inline round check turns -1 into null and keeps null as null, matching the
            // separate round value in getOurArenaEvents.
            SetFavoriteEventAction(
                this@OurArenaEventsViewModel, sport, teamId, sex, ar, div, leagId, offset, limit,
                startSeconds, endSeconds, teamName, listType, if (roundId == -1) null else roundId, event, getOnlyFavorites
            )
        }
    }

    fun rememberNotificationForEvent(
        sportItem: OurArenaSportResponse? = null,
        team: OurArenaTeamResponse? = null,
        sex: String? = null,
        age: OurArenaAgeRangeResponse? = null,
        division: OurArenaDivisionResponse? = null,
        league: OurArenaLeagueResponse? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: DateTime? = null,
        end: DateTime? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null,
        event: OurArenaEventResponse
    ) {
        // Same mapping again, without ids or getOnlyFavorites; changing the -1 or seconds rules in
        // one method means changing all three.
        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ar = if (age == null || age.id == -1) null else age.id
        val teamId = if (team == null || team.id == null || team.id == -1) null else team.id.toString()
        val div = if (division == null || division.id == -1) null else division.id.toString()
        val leagId = if (league == null || league.id == -1) null else league.id.toString()
        val startSeconds = start?.let { it.millis / 1000 }
        val endSeconds = end?.let { it.millis / 1000 }
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            // setEventNotificationCoroutine receives the event together with the current filters
            // and this view model.
            setEventNotificationCoroutine(
                this@OurArenaEventsViewModel, sport, teamId, sex, ar, div, leagId, offset, limit,
                startSeconds, endSeconds, teamName, listType, if (roundId == -1) null else roundId, event
            )
        }
    }

}
