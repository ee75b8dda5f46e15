/*
 * Runs an update for one VodItem through updateMovieCoroutine in viewModelScope. The result is
 * exposed as LiveData via vod, and uncaught errors go to the base handler created from
 * mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod.shows

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel

import kotlinx.coroutines.launch

import unnamed.updateMovieCoroutine

class UpdateMovieViewModel(internal val repository: VodRepository) :
    BaseViewModel<VodItem, ResourceError>() {


    internal val mutableResult =
        MutableLiveData<DataResource<VodItem, ResourceError>>()
    private val result: LiveData<DataResource<VodItem, ResourceError>>
        get() = mutableResult

    /**
     * vod has only a getter and returns the same object as result, the read-only view of
     * mutableResult.
     */
    val vod get() = result

    fun update(vodItem: VodItem?){
        // A null item returns without launching anything.
        vodItem?: return
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = { updateMovieCoroutine(vodItem) }
        )
    }
}
