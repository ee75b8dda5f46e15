/*
 * Loads the age ranges from the arena repository and exposes them through data. There is no
 * filter, so each call repeats the same repository call in a new coroutine, and observers see the
 * last result posted.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaAgeRangesViewModel(private val repository: OurArenaRepository) :
    BaseViewModel<List<OurArenaAgeRangeResponse>, ResourceError>() {
    private val mutableData =
        MutableLiveData<DataResource<List<OurArenaAgeRangeResponse>, ResourceError>>()
    val data: LiveData<DataResource<List<OurArenaAgeRangeResponse>, ResourceError>>
        get() = mutableData


    fun getOurArenaAgeRanges() {
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            // The value posted is exactly what getAgeRanges returns, already wrapped as a
            // DataResource; nothing is mapped here.
            mutableData.postValue(repository.getAgeRanges())
        }
    }

}
