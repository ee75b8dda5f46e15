/*
 * Deactivates a postpaid billing service identified by billing account, package and service ids,
 * and publishes the response or error through data. deactivateBillingService is the only trigger,
 * and each call starts an independent request.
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

class PostpaidDeactivateBillingServiceViewModel(private val repository: UserRepository) :
    BaseViewModel<BillingServiceResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<BillingServiceResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<BillingServiceResponse, ResourceError>> get() = mutableData

    /**
     * Method used to deactivate billing service
     */
    fun deactivateBillingService(
        billingAccountId: Int?,
        packageId: Int?,
        serviceId: Int?
    ) {
        // All three ids are nullable and are passed on as given, so a null id reaches the
        // repository as null. The result is assigned on the main dispatcher after the suspend call
        // returns.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = {
                mutableData.value =
                    repository.deactivatePostpaidBillingService(billingAccountId, packageId, serviceId)
            }
        )
    }

}
