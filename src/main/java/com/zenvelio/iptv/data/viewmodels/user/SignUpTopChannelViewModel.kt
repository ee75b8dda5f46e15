package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.SignUpTopChannelResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Top channel sign-up. signUp takes the flavor first, but the repository call takes the phone
 * number first, so keep that order when editing either one.
 */
class SignUpTopChannelViewModel(private val repository: UserRepository) : BaseViewModel<SignUpTopChannelResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<SignUpTopChannelResponse, ResourceError>> = MutableLiveData()
    val data: LiveData<DataResource<SignUpTopChannelResponse, ResourceError>> get() = mutableData

    /**
     * Method used to sign up as new user
     * @param appFlavor the app flavor type, android tv or mobile or other
     * @param phoneNumber the user phone number used for account sign up
     */
    fun signUp(appFlavor: AppFlavor, phoneNumber: String) {
        // Each call starts a separate request, and a later call does not cancel an earlier one.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.registerUserTopChannel(phoneNumber, appFlavor) }
        )
    }

}
