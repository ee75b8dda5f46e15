/*
 * Asks the repository to log the user out and exposes the Boolean outcome, wrapped with any error,
 * through the read-only data view of mutableData.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class LogoutViewModel(private val repository: UserRepository) : BaseViewModel<Boolean, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<Boolean, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<Boolean, ResourceError>> get() = mutableData

    /**
     * Method used to logout user
     */
    fun logoutFor() {
        // mutableData starts with no value, so observers receive nothing until the first logout
        // call completes.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.logout() }
        )
    }

}
