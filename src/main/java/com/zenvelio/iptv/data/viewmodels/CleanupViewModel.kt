/*
 * Runs the two cleanup operations of CleanupRepository in viewModelScope and reports each outcome
 * through one shared status LiveData.
 */
package com.zenvelio.iptv.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.repository.CleanupRepository
import kotlinx.coroutines.launch

/** [ViewModel] for cleanup methods from [CleanupRepository]
 */
class CleanupViewModel(private val repository: CleanupRepository) :
    BaseViewModel<Boolean, ResourceError>() {

    private val mutableStatus = MutableLiveData<DataResource<Boolean, ResourceError>>()
    /**
     * Both clearDb and clearOnLogout post here, so an observer cannot tell from a value alone
     * which call produced it.
     */
    val status: LiveData<DataResource<Boolean, ResourceError>> = mutableStatus

    fun clearDb() {
        // A thrown exception reaches the handler and arrives on status as UnknownError instead of
        // a result.
        viewModelScope.launch(coroutineExceptionHandler(mutableStatus)) {
            mutableStatus.postValue(repository.clearDb())
        }
    }

    fun clearOnLogout() {
        viewModelScope.launch(coroutineExceptionHandler(mutableStatus)) {
            mutableStatus.postValue(repository.appExitCleanup())
        }
    }
}
