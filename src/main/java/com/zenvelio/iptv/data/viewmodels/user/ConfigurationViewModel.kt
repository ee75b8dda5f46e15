package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ConfigurationResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class ConfigurationViewModel(private val repository: UserRepository) :
    BaseViewModel<ConfigurationResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<ConfigurationResponse, ResourceError>>()

    val data: LiveData<DataResource<ConfigurationResponse, ResourceError>> = result

    /**
     * platform and version are forwarded unchanged; no validation happens here.
     */
    fun getConfigurationFor(platform: String, version: String) {
        // Exceptions from the call reach the handler built from result, not the error branch
        // below.
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getConfiguration(platform, version))
        }
    }
}
