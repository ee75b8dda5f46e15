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
     * The result is a list. An empty list and a null body both go to setSuccess unchanged, so
     * observers must handle both.
     */
    fun getActiveBillingAccount() {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getActiveBillingAccount())
        }
    }
}
