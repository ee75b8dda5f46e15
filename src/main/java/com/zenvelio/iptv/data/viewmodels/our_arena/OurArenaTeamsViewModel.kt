/*
 * Serves a paged, filtered list that shows either all teams or only favorites, and lets the caller
 * toggle a team's favorite flag. getTeams and getFavorites set showingFavorites and post their
 * result into one LiveData. updateFavoriteTeamBy reads that flag to refetch the same kind of list
 * after the update. All three turn the filter objects into query values the same way, treating an
 * id of -1 as no filter.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaTeamsViewModel(
    private val repository: OurArenaRepository
) : BaseViewModel<OurArenaTeamsResponse, ResourceError>() {

    /**
     * Shared by all three methods, so data holds whichever list was posted last, favorites or not.
     */
    private val mutableData: MutableLiveData<DataResource<OurArenaTeamsResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<OurArenaTeamsResponse, ResourceError>> = mutableData

    // Whether the list last requested was the favorites list
    private var showingFavorites = false

    // division, age and league are sent by id, sport by name
    fun getTeams(
        sportItem: OurArenaSportResponse?,
        sex: String? = null,
        age: OurArenaAgeRangeResponse? = null,
        division: OurArenaDivisionResponse? = null,
        league: OurArenaLeagueResponse? = null,
        offset: Int? = null,
        limit: Int? = null,
        teamName: String? = null
    ) {
        // Set before the coroutine launches, so a later updateFavoriteTeamBy refetches the full
        // list even if this request is still running.
        showingFavorites = false
        // With sport id -1 and league id 7, sport is null and lea is "7". Age stays an Int while
        // division and league become strings.
        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ageRange = if (age == null || age.id == -1) null else age.id
        val div =
            if (division == null || division.id == -1) null else division.id.toString()
        val lea = if (league == null || league.id == -1) null else league.id.toString()
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            // getTeams takes an extra fourth argument that is always null here. getTeamFavorites
            // has no such slot, so the remaining arguments shift by one between the two calls.
            mutableData.postValue(
                repository.getTeams(sport, offset, limit, null, div, lea, ageRange, sex, teamName)
            )
        }
    }


    fun getFavorites(
        sportItem: OurArenaSportResponse?,
        sex: String? = null,
        age: OurArenaAgeRangeResponse? = null,
        division: OurArenaDivisionResponse? = null,
        league: OurArenaLeagueResponse? = null,
        offset: Int? = null,
        limit: Int? = null,
        teamName: String? = null
    ) {
        // Cleared again only by getTeams; updateFavoriteTeamBy does not change it.
        showingFavorites = true
        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ageRange = if (age == null || age.id == -1) null else age.id
        val div =
            if (division == null || division.id == -1) null else division.id.toString()
        val lea = if (league == null || league.id == -1) null else league.id.toString()
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(
                repository.getTeamFavorites(sport, offset, limit, div, lea, ageRange, sex, teamName)
            )
        }
    }



    fun updateFavoriteTeamBy(
        teamId: Int? = null,
        favorite: Boolean? = null,
        sportItem: OurArenaSportResponse?,
        sex: String? = null,
        age: OurArenaAgeRangeResponse? = null,
        division: OurArenaDivisionResponse? = null,
        league: OurArenaLeagueResponse? = null,
        offset: Int? = null,
        limit: Int? = null,
        teamName: String? = null
    ) {
        // A missing team or the -1 id returns before any launch, so nothing is posted and the list
        // stays as it was.
        if (teamId == null || teamId == -1)
            return


        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ageRange = if (age == null || age.id == -1) null else age.id
        val div = if (division == null || division.id == -1) null else division.id.toString()
        val lea = if (league == null || league.id == -1) null else league.id.toString()
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            // The update finishes before the refetch, so the list includes the new flag. The
            // refetch posts the favorites list when that was last requested, and the full team
            // list otherwise.
            repository.updateFavoriteTeam(teamId, favorite, teamName = null)
            // showingFavorites is read here, after the update returns, so a getTeams or
            // getFavorites call made meanwhile decides which list is refetched. The filters still
            // come from this call's own arguments.
            mutableData.postValue(
                if (showingFavorites)
                    repository.getTeamFavorites(sport, offset, limit, div, lea, ageRange, sex, teamName)
                else
                    repository.getTeams(sport, offset, limit, null, div, lea, ageRange, sex, teamName)
            )
        }
    }



}
