/*
 * Records the user's acceptance of a support call through the repository and publishes the Boolean
 * result or error through data for observers.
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

class SupportCallAcceptanceViewModel(private val repository: UserRepository) : BaseViewModel<Boolean, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<Boolean, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<Boolean, ResourceError>> get() = mutableData

    /**
     * Method used to check whether the call from support is accepted or not
     */
    fun supportCallAcceptance() {
        // No value exists until this completes, and a thrown failure goes to the handler from
        // coroutineExceptionHandler instead of being assigned here.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.addSupportCallAcceptance() }
        )
    }

}
