/*
 * Loads the rounds of one league and posts the repository's result to data. The call runs in
 * viewModelScope with a handler built from that LiveData.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaRoundResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaRoundsViewModel(
    private val repository: OurArenaRepository
) : BaseViewModel<List<OurArenaRoundResponse>, ResourceError>() {
    private val mutableData: MutableLiveData<DataResource<List<OurArenaRoundResponse>, ResourceError>>
            = MutableLiveData()
    val data: LiveData<DataResource<List<OurArenaRoundResponse>, ResourceError>> = mutableData

    /**
     * Unlike the -1 filters in the other view models, -1 is not mapped to null here: calling with
     * no argument passes -1 straight to getRoundsFor.
     */
    fun getOurArenaRoundsFor(leagueId: Int = -1){
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getRoundsFor(leagueId))
        }
    }
}
