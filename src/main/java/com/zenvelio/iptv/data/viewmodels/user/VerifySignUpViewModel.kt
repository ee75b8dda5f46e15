/*
 * Sends a user's verification code and phone number to the user repository on a coroutine tied to
 * the ViewModel's lifetime, and publishes the repository's result through read-only LiveData.
 * Exceptions thrown inside that coroutine go to the base class's handler, which is built from the
 * same LiveData.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.remote.responses.VerifyResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class VerifySignUpViewModel(private val repository: UserRepository) :
    BaseViewModel<VerifyResponse, SignUpResponse>() {

    /**
     * Only this class posts to this holder; observers read it through data.
     */
    private val mutableResult =
        MutableLiveData<DataResource<VerifyResponse, SignUpResponse>>()
    val data: LiveData<DataResource<VerifyResponse, SignUpResponse>>
        get() = mutableResult

    // verify the entered verification code for user
    fun verify(
        appFlavor: AppFlavor,
        verificationCode: String?,
        phoneNumber: String?
    ) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            // postValue hands the result to observers on the main thread; note that the repository
            // takes phoneNumber before verificationCode, the reverse of this method's parameter
            // order.
            mutableResult.postValue(
                repository.verifyUser(
                    appFlavor,
                    phoneNumber,
                    verificationCode
                )
            )
        }
    }
}
