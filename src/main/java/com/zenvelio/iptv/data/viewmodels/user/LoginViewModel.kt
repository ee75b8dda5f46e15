/*
 * Sends login credentials to the repository and publishes the authentication result or error
 * through data. attemptLoginFor is the only entry point, and each call starts a new request.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: UserRepository) : BaseViewModel<AuthResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<AuthResponse, ResourceError>> = MutableLiveData()
    val data: LiveData<DataResource<AuthResponse, ResourceError>> get() = mutableData

    /**
     * Method used to attempt login for user
     * @param login the user mobile number
     * @param pass the user password
     */
    fun attemptLoginFor(login: String?, pass: String?, partnerId: Int? = null, type: String? = null) {
        // The context built by coroutineExceptionHandler(mutableData) is installed on the launch,
        // so a thrown failure goes to the base class instead of the default scope handling.
        // partnerId and type reach the repository as null unless the caller passes them.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.login(login, pass, partnerId, type) }
        )
    }

}
