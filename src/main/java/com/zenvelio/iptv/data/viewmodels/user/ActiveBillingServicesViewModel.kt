/*
 * Loads the list of active billing service items and publishes the repository's DataResource on
 * data. data stays empty until the first load finishes.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ServicesListResponseItem
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class ActiveBillingServicesViewModel(private val repository: UserRepository) :
    BaseViewModel<List<ServicesListResponseItem>, ResourceError>() {
    private val result = MutableLiveData<DataResource<List<ServicesListResponseItem>, ResourceError>>()

    val data: LiveData<DataResource<List<ServicesListResponseItem>, ResourceError>> = result

    /**
     * postValue delivers on the main thread and keeps only the newest pending value. If repeated
     * calls finish close together, observers may see only the last result.
     */
    fun getActiveBillingServicesList() {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getActiveBillingServicesList())
        }
    }
}
