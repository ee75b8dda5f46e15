/*
 * Requests a stream link for an item id, passing the forCast flag through to the repository. It
 * posts a loading state and then the repository's result to playData.
 */
package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaPlayUrlViewModel(
    private val repository: OurArenaRepository
) : BaseViewModel<PlaySuccess, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<PlaySuccess, ResourceError>> =
        MutableLiveData()
    val playData: LiveData<DataResource<PlaySuccess, ResourceError>> = mutableData


    fun requestPlayUrl(forCast: Boolean, id: Int?){
        // A null id returns without posting anything, so observers keep the previous value.
        if(id == null)
            return
        // Posted before the coroutine is launched, so observers get a loading state while the link
        // is fetched.
        mutableData.postValue(DataResource.Loading(true))
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
           mutableData.postValue(repository.getStreamLink(id, forCast))
        }
    }
}
