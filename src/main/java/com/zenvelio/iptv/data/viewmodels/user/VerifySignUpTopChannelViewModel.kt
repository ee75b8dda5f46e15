package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.VerifyTopChannelResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Completes top channel sign-up with the phone number, chosen password and OTP. Nullable fields
 * are forwarded without any checks here.
 */
class VerifySignUpTopChannelViewModel(private val repository: UserRepository) : BaseViewModel<VerifyTopChannelResponse, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<VerifyTopChannelResponse, ResourceError>> = MutableLiveData()
    val data: LiveData<DataResource<VerifyTopChannelResponse, ResourceError>> get() = mutableData

    /**
     * Method used to verify account registration
     * @param phoneNumber the user's phone number
     * @param appFlavor the app type, android tv or other
     * @param password the password selected
     * @param verificationCode the OTP code received
     */
    fun verify(phoneNumber: String?, appFlavor: AppFlavor, password: String?, verificationCode: String?) {
        // Arguments reach the repository in the same order as verify's parameters. The job is
        // cancelled with the ViewModel, and no result is posted after that.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = {
                mutableData.value =
                    repository.verifyUserTopChannel(phoneNumber, appFlavor, password, verificationCode)
            }
        )
    }

}
