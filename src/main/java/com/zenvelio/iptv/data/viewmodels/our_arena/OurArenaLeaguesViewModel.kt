/*
 * Loads leagues for optional division, age range, sport and sex filters. Empty or sentinel values
 * become null before a single repository call, whose result is posted to data.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaLeaguesViewModel(
    private val repository: OurArenaRepository
) : BaseViewModel<List<OurArenaLeagueResponse>, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<List<OurArenaLeagueResponse>, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<List<OurArenaLeagueResponse>, ResourceError>> = mutableData

    fun getOurArenaLeagues(division: Int? = null, ageRange: Int? = null, sport: String? = null, sex: String? = null){
        // -1 for division or age range means any and is sent as null, so
        // getOurArenaLeagues(division = -1, ageRange = 2) queries with null and 2.
        val div = if(division != null && division == -1) null else division
        // A sport of "Svi", null or blank is sent as null; sex is likewise dropped when blank.
        val spor = if(sport == "Svi" || sport.isNullOrBlank()) null else sport
        val age = if(ageRange != null && ageRange == -1) null else ageRange
        val se = if(sex.isNullOrBlank()) null else sex
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getLeagues(div, age, spor, se))
        }
    }
}
