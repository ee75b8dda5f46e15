/*
 * Deactivates a prepaid billing service by package id and publishes the response or error through
 * data. Unlike the postpaid variant, it needs no billing account or service id.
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

class PrepaidDeactivateBillingServiceViewModel(private val repository: UserRepository) : BaseViewModel<BillingServiceResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<BillingServiceResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<BillingServiceResponse, ResourceError>> get() = mutableData

    /**
     * Method used to deactivate billing service
     */
    fun deactivateBillingService(
        packageId: Int?
    ) {
        // A null packageId is forwarded unchanged. Overlapping calls are not cancelled, so
        // observers end up with whichever response finishes last.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.deactivatePrepaidBillingService(packageId) }
        )
    }

}
