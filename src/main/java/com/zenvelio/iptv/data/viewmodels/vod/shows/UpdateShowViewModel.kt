/*
 * Takes a VodItem, not a TvShow, and runs updateShowCoroutine with this view model in
 * viewModelScope. The outcome is typed as TvShow and read through show. Uncaught errors in the
 * coroutine go to the base handler created from mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod.shows

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel

import kotlinx.coroutines.launch

import unnamed.updateShowCoroutine

class UpdateShowViewModel(internal val repository: VodRepository) :
    BaseViewModel<TvShow, ResourceError>() {


    internal val mutableResult =
        MutableLiveData<DataResource<TvShow, ResourceError>>()
    private val result: LiveData<DataResource<TvShow, ResourceError>>
        get() = mutableResult

    val show get() = result

    fun update(vodItem: VodItem?){
        // A null item returns before any coroutine starts, so show emits nothing for that call.
        vodItem?: return
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = { updateShowCoroutine(this@UpdateShowViewModel, vodItem) }
        )
    }
}
