/*
 * Requests a play URL for a VOD item and exposes the outcome as playData. requestPlayUrl first
 * posts a loading state, then fetches on viewModelScope via fetchPlayUrl. fetchPlayUrl receives
 * this ViewModel, so it can post the final result to mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import unnamed.fetchPlayUrl
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class VodPlayUrlViewModel(internal val repository: VodRepository) :
    BaseViewModel<PlaySuccess, ResourceError>() {

    internal val mutableResult =
        MutableLiveData<DataResource<PlaySuccess, ResourceError>>()
    val playData: LiveData<DataResource<PlaySuccess, ResourceError>>
        get() = mutableResult

    fun requestPlayUrl(forCast: Boolean, id: Int?) {
        // A null id returns silently: no loading state is posted and observers see no change.
        if (id == null) {
            return
        }
        // Posted before the coroutine starts, so observers can show progress while the fetch runs.
        mutableResult.postValue(DataResource.Loading(true))
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            fetchPlayUrl(this@VodPlayUrlViewModel, forCast, id)
        }
    }
}
