/*
 * Loads the list of sports with no filters and posts the repository's result into data. Its
 * private MutableLiveData is written only by getOurArenaSports, through postValue inside
 * viewModelScope.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaSportsViewModel(
    private val repository: OurArenaRepository
) : BaseViewModel<List<OurArenaSportResponse>, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<List<OurArenaSportResponse>, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<List<OurArenaSportResponse>, ResourceError>> = mutableData

    fun getOurArenaSports() {
        // Each call launches its own coroutine and none cancels an earlier one. Repeated calls
        // post one result each, and observers keep the last one posted.
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getSports())
        }
    }
}
