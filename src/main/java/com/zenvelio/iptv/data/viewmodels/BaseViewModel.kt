/*
 * Gives view models a shared way to turn an uncaught coroutine exception into a
 * DataResource.UnknownError posted to a given LiveData.
 */
package com.zenvelio.iptv.data.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvelio.iptv.data.local.DataResource
import kotlinx.coroutines.CoroutineExceptionHandler

/** Base [ViewModel] for stores with error handler
 */
open class BaseViewModel<T, U>: ViewModel() {

    fun coroutineExceptionHandler(data: MutableLiveData<DataResource<T, U>>): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, t ->
            t.printStackTrace()
            // postValue is used so that the error can be delivered from whatever thread the
            // handler runs on.
            data.postValue(DataResource.UnknownError(t))
        }
}
