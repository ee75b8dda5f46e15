/*
 * Confirms a one-time password through the repository and publishes the returned billing response
 * on data. Each argument is forwarded by name, so the mapping to the repository's parameters does
 * not depend on their order.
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

class ConfirmOTPViewModel(private val repository: UserRepository) :
    BaseViewModel<BillingServiceResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<BillingServiceResponse, ResourceError>>()

    val data: LiveData<DataResource<BillingServiceResponse, ResourceError>> = result

    /**
     * provider and type have defaults but otp and password do not, so callers skip provider by
     * naming the later arguments. For example, confirmOtpFor(partnerId = 1, phoneNumber = p, otp =
     * code, password = null) sends the default provider and a null type.
     */
    fun confirmOtpFor(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String? = "arena",
        otp: String?,
        password: String?,
        type: String? = null
    ) {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.newConfirmOtp(
                partnerId = partnerId,
                phoneNumber = phoneNumber,
                provider = provider,
                otp = otp,
                password = password,
                type = type
            ))
        }
    }
}
