/*
 * Sends one edited TvShowEpisode for update in a viewModelScope coroutine and exposes the outcome
 * through getEpisode(). An UpdateEpisodeRequest is built from this view model and the episode,
 * then invoked inside the coroutine. Failures are routed to the base handler built from
 * mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod.shows

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel

import kotlinx.coroutines.launch

import unnamed.UpdateEpisodeRequest

class UpdateEpisodeViewModel(internal val repository: VodRepository) :
    BaseViewModel<TvShowEpisode, ResourceError>() {


    internal val mutableResult =
        MutableLiveData<DataResource<TvShowEpisode, ResourceError>>()
    private val result: LiveData<DataResource<TvShowEpisode, ResourceError>>
        get() = mutableResult

    fun getEpisode() = result

    fun update(tvShowEpisode: TvShowEpisode?){
        // The Elvis return ends the call quietly on null and smart-casts tvShowEpisode to non-null
        // for the lambda below.
        tvShowEpisode?: return
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = { UpdateEpisodeRequest(this@UpdateEpisodeViewModel, tvShowEpisode).invoke() }
        )
    }
}
