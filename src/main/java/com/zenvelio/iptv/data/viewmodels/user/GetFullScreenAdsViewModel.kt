/*
 * Fetches the list of full-screen ads and publishes the repository's response on data.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.FullScreenAdResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class GetFullScreenAdsViewModel(private val repository: UserRepository) :
    BaseViewModel<List<FullScreenAdResponse>, ResourceError>() {
    private val result = MutableLiveData<DataResource<List<FullScreenAdResponse>, ResourceError>>()

    val data: LiveData<DataResource<List<FullScreenAdResponse>, ResourceError>> = result

    /**
     * testString is forwarded unchanged: omitting it sends the default, and an explicit null is
     * passed on as null. Each call starts its own coroutine, so repeated calls can post their
     * results in any order.
     */
    fun getAds(testString: String? = "") {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getFullScreenAds(testString))
        }
    }
}
