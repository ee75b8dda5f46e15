/*
 * Fetches mobile adverts from the repository and publishes the response on data, with
 * ResourceError as the failure type inside DataResource.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class GetMobAdvertsViewModel(private val repository: UserRepository) :
    BaseViewModel<MobAdvertsResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<MobAdvertsResponse, ResourceError>>()

    val data: LiveData<DataResource<MobAdvertsResponse, ResourceError>> = result

    /**
     * No Loading value is posted first, so observers see data change only when the repository
     * result is posted.
     */
    fun getAdverts() {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getAdverts())
        }
    }
}
