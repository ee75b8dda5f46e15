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
     * testString defaults to an empty string and may also be null; either is forwarded to the
     * repository unchanged.
     */
    fun getAds(testString: String? = "") {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            val response = repository.getFullScreenAd(testString)
            if (response.isSuccessful) {
                // The ad list is delivered as is: null for a 2xx response with no body, and
                // possibly empty otherwise.
                setSuccess(response.body(), result)
                return@launch
            }
            setError(Pair(response.code(), response.errorBody()), result)
        }
    }
}
