/*
 * Requests a one-time code for a billing service account and publishes the response or error
 * through data. requestOtpFor forwards partner, phone, provider and type to the repository from a
 * coroutine scoped to this ViewModel.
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

class RequestOTPViewModel(private val repository: UserRepository) : BaseViewModel<BillingServiceResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<BillingServiceResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<BillingServiceResponse, ResourceError>> get() = mutableData

    /**
     * Method used to request otp for billing service account
     */
    fun requestOtpFor(partnerId: Int?, phoneNumber: String?, provider: String? = "arena", type: String? = null) {
        // The provider default applies only when the argument is omitted. Passing null explicitly
        // sends null, and type stays null unless given. A thrown failure goes to the handler from
        // coroutineExceptionHandler.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.newRequestOtp(partnerId, phoneNumber, provider, type) }
        )
    }

}
