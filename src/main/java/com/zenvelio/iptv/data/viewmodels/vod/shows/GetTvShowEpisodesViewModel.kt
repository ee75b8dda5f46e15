/*
 * Loads the episodes for a show, given a show id and an optional season id, and exposes them as a
 * LiveData list wrapped in DataResource. The work runs in loadTvShowEpisodesSuspend, which
 * receives this view model explicitly. Errors go to the base handler tied to mutableResult.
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

import unnamed.loadTvShowEpisodesSuspend

class GetTvShowEpisodesViewModel(internal val repository: VodRepository) :
    BaseViewModel<List<TvShowEpisode>, ResourceError>() {

    internal val mutableResult =
        MutableLiveData<DataResource<List<TvShowEpisode>, ResourceError>>()
    val episodes: LiveData<DataResource<List<TvShowEpisode>, ResourceError>> = mutableResult


    fun getTvShowEpisodesBy(showId: Int?, seasonId: Int?) {
        // Only showId is required; seasonId may be null and is passed through unchanged.
        if (showId == null)
            return
        // The qualified this@GetTvShowEpisodesViewModel is needed because plain this inside the
        // launch block is the CoroutineScope.
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = { loadTvShowEpisodesSuspend(this@GetTvShowEpisodesViewModel, showId, seasonId) }
        )
    }
}
