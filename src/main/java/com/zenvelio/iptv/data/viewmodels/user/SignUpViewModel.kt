package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * SignUp use case
 */
class SignUpViewModel(private val repository: UserRepository) : BaseViewModel<SignUpResponse, SignUpResponse>() {

    /**
     * SignUpResponse is both the success type and the error type here. The other user view models
     * use ResourceError for errors.
     */
    private val mutableData: MutableLiveData<DataResource<SignUpResponse, SignUpResponse>> =
        MutableLiveData()
    val data: LiveData<DataResource<SignUpResponse, SignUpResponse>> get() = mutableData

    /**
     * Method used to sign up as new user
     * @param appFlavor the app flavor type, android tv or mobile or other
     * @param phoneNumber the user phone number used for account sign up
     */
    fun signUp(appFlavor: AppFlavor, phoneNumber: String) {
        // This runs on viewModelScope, and the result is dropped if the ViewModel is cleared
        // before the repository returns.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.registerUser(appFlavor, phoneNumber) }
        )
    }

}
