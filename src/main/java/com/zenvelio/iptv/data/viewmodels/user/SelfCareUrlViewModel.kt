/*
 * Fetches the self care URL for an app flavor and publishes the response or error through data.
 * getSelfCareUrlFor passes the flavor to the repository and stores the result in mutableData.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.SelfCareResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class SelfCareUrlViewModel(private val repository: UserRepository) : BaseViewModel<SelfCareResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<SelfCareResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<SelfCareResponse, ResourceError>> get() = mutableData

    /**
     * Method used to fetch the self care url for the given app flavor
     */
    fun getSelfCareUrlFor(flavor: AppFlavor) {
        // The coroutine is cancelled with viewModelScope when the ViewModel is cleared, so a late
        // response is never assigned. A failure goes to the base-class handler.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.getSelfCareUrl(flavor) }
        )
    }

}
