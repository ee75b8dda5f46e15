/*
 * Loads one TvShow by id. Unlike the other loaders here, it first posts DataResource.Loading(true)
 * and then runs getTvShow in viewModelScope. Callers observe the outcome through the LiveData
 * returned by the no-argument getTvShow().
 */
package com.zenvelio.iptv.data.viewmodels.vod.shows

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel

import kotlinx.coroutines.launch

import unnamed.getTvShow

class GetTvShowViewModel(internal val repository: VodRepository) :
    BaseViewModel<TvShow, ResourceError>() {

    internal val mutableResult = MutableLiveData<DataResource<TvShow, ResourceError>>()

    private val result: LiveData<DataResource<TvShow, ResourceError>>
        get() = mutableResult

    fun getTvShowBy(showId: Int?) {
        if (showId == null)
            return
        // postValue lets this be called off the main thread, and delivery happens later on the
        // main thread. If another postValue lands before then, Loading is replaced and never seen.
        // A null id skips it entirely.
        mutableResult.postValue(DataResource.Loading(true))
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = { getTvShow(this@GetTvShowViewModel, showId) }
        )
    }

    /**
     * The call inside the launch block passes two arguments, so it resolves to the imported
     * getTvShow, not this no-argument member.
     */
    fun getTvShow() = result

}
