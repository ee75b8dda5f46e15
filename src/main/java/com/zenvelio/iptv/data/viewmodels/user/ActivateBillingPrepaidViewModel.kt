/*
 * Activates a prepaid billing service for a package id and exposes the repository's response
 * through data. data has no value until the first request completes.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class ActivateBillingPrepaidViewModel(private val repository: UserRepository) :
    BaseViewModel<BillingServiceResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<BillingServiceResponse, ResourceError>>()

    val data: LiveData<DataResource<BillingServiceResponse, ResourceError>> = result

    /**
     * Calls the repository's prepaid activation with packageId alone, and a null id is passed
     * through unchanged.
     */
    fun activateBillingPostpaid(packageId: Int?) {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.activateBillingPrepaid(packageId))
        }
    }
}
