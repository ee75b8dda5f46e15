/*
 * Loads the favorite teams for a set of filters and lets the caller flip a team's favorite flag,
 * then reloads the same favorites list. Both methods turn the filter objects into query values the
 * same way and post the repository's result into one LiveData. Observers of data therefore see the
 * list from whichever call posted last. Each coroutine runs in viewModelScope with a handler built
 * from that same LiveData.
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

class OurArenaFavoriteTeamsViewModel(
    private val repository: OurArenaRepository
) : BaseViewModel<OurArenaTeamsResponse, ResourceError>() {

    /**
     * Written only from coroutines through postValue; data exposes it read-only.
     */
    private val mutableData: MutableLiveData<DataResource<OurArenaTeamsResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<OurArenaTeamsResponse, ResourceError>> = mutableData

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
        // An id of -1 on any filter means no filter and becomes null. Sport is sent by name and
        // the others by id: age as an Int, division and league as strings, so division id 4
        // becomes "4".
        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ageRange = if (age == null || age.id == -1) null else age.id
        val div = if (division == null || division.id == -1) null else division.id.toString()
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
        // A missing team or the -1 id returns before anything is launched or posted.
        if (teamId == null || teamId == -1)
            return


        val sport = if (sportItem == null || sportItem.id == -1) null else sportItem.name
        val ageRange = if (age == null || age.id == -1) null else age.id
        val div = if (division == null || division.id == -1) null else division.id.toString()
        val lea = if (league == null || league.id == -1) null else league.id.toString()
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            // The update's return value is discarded, so the new flag reaches observers only
            // through the refetch below. That refetch always loads favorites and uses teamName,
            // which is not passed to the update.
            repository.updateFavoriteTeam(teamId, favorite, teamName = null)
            mutableData.postValue(
                repository.getTeamFavorites(sport, offset, limit, div, lea, ageRange, sex, teamName)
            )
        }
    }


}
