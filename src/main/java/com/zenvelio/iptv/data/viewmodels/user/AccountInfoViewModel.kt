package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class AccountInfoViewModel(private val repository: UserRepository) : BaseViewModel<AccountInfoResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<AccountInfoResponse, ResourceError>>()

    val data: LiveData<DataResource<AccountInfoResponse, ResourceError>> = result

    /**
     * No Loading state is posted, so observers see nothing until success or error arrives.
     */
    fun getAccountInfoFor(appFlavor: AppFlavor) {
        // Exceptions thrown in the block go to the handler built from result, not to either branch
        // below.
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getInfoDataFor(appFlavor))
        }
    }
}
