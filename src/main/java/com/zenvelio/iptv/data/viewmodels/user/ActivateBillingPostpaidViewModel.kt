/*
 * Activates a postpaid billing service by passing an account id and a package id to the
 * repository, then publishes the repository's response on data. Nothing is posted before the
 * request, so observers see no value until it completes.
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

class ActivateBillingPostpaidViewModel(private val repository: UserRepository) :
    BaseViewModel<BillingServiceResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<BillingServiceResponse, ResourceError>>()

    val data: LiveData<DataResource<BillingServiceResponse, ResourceError>> = result

    /**
     * Both ids are nullable and are passed on unchanged, nulls included; no checks happen here.
     */
    fun activateBillingPostpaid(billingAccountId: Int?, packageId: Int?) {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.activateBillingPostpaid(billingAccountId, packageId))
        }
    }
}
