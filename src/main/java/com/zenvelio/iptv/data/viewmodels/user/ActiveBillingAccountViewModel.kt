/*
 * Loads the list of active billing account items from the repository and publishes the outcome on
 * data. The outcome is wrapped in DataResource, with ResourceError as its error type.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ActiveBillingResponseItem
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class ActiveBillingAccountViewModel(private val repository: UserRepository) :
    BaseViewModel<List<ActiveBillingResponseItem>, ResourceError>() {
    private val result = MutableLiveData<DataResource<List<ActiveBillingResponseItem>, ResourceError>>()

    val data: LiveData<DataResource<List<ActiveBillingResponseItem>, ResourceError>> = result

    /**
     * Takes no arguments. Each call launches a fresh request in viewModelScope, which is cancelled
     * when the ViewModel is cleared, and the latest posted result wins.
     */
    fun getActiveBillingAccount() {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getActiveBillingAccount())
        }
    }
}
