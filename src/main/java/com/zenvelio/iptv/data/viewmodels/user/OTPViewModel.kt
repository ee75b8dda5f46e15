/*
 * Requests a one-time code for a password change and publishes the response or error through data.
 * requestOtpFor hands the phone number to the repository inside a coroutine tied to this
 * ViewModel's lifetime.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.RequestOTPResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OTPViewModel(private val repository: UserRepository) : BaseViewModel<RequestOTPResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<RequestOTPResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<RequestOTPResponse, ResourceError>> get() = mutableData

    /**
     * Method used to request OTP for user
     */
    fun requestOtpFor(phoneNumber: String) {
        // phoneNumber is forwarded unchanged with no checks here, and repeated calls run side by
        // side, so the last response to arrive is the one observers keep.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.requestOTPForPasswordChange(phoneNumber) }
        )
    }

}
