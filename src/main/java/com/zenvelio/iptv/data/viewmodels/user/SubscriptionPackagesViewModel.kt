/*
 * Loads the user's subscription packages and publishes the list or error through data.
 * getSubscriptionPackages takes no input and launches a repository call whose result replaces the
 * current value of mutableData.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class SubscriptionPackagesViewModel(private val repository: UserRepository) : BaseViewModel<List<PaymentPackagesResponseItem>, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<List<PaymentPackagesResponseItem>, ResourceError>> = MutableLiveData()
    val data: LiveData<DataResource<List<PaymentPackagesResponseItem>, ResourceError>> get() = mutableData

    /**
     * Method used to get subscription packages related to user
     */
    fun getSubscriptionPackages() {
        // Whatever list the repository returns, including an empty one, is published unchanged.
        // Repeated calls are not deduplicated or cancelled, so each one issues a new request.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.getSubscriptionPackagesList() }
        )
    }

}
