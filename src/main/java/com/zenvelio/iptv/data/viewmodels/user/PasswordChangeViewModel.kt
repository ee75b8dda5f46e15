/*
 * Submits a phone number, new password and one-time code to change the user's password and
 * publishes the response through data. The three values go to the repository in one call from a
 * coroutine scoped to this ViewModel.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PasswordChangeResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class PasswordChangeViewModel(private val repository: UserRepository) : BaseViewModel<PasswordChangeResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<PasswordChangeResponse, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<PasswordChangeResponse, ResourceError>> get() = mutableData

    /**
     * Method used to change user's password
     */
    fun requestPasswordChange(
        phoneNumber: String,
        newPassword: String,
        otp: String
    ) {
        // If the ViewModel is cleared before the repository returns, viewModelScope cancels the
        // coroutine and no value is published. A thrown failure goes to the base-class handler.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.requestPasswordChange(phoneNumber, newPassword, otp) }
        )
    }

}
