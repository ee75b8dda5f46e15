/*
 * Loads the divisions for a sport name from the arena repository and publishes the result through
 * data.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaDivisionsViewModel(private val repository: OurArenaRepository) :
    BaseViewModel<List<OurArenaDivisionResponse>, ResourceError>() {
    private val mutableData =
        MutableLiveData<DataResource<List<OurArenaDivisionResponse>, ResourceError>>()
    val data: LiveData<DataResource<List<OurArenaDivisionResponse>, ResourceError>>
        get() = mutableData

    /**
     * Unlike the league view models, a null sport is not screened out: it goes to getDivisions as
     * is, and a coroutine is launched on every call.
     */
    fun getOurArenaDivisions(sport: String?) {
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getDivisions(sport))
        }
    }

}
