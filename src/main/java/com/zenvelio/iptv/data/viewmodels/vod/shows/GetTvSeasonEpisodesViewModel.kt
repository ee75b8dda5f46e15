/*
 * Fetches the episodes of one season in a viewModelScope coroutine and publishes a single
 * TvShowSeason through LiveData. The coroutine body is a TvEpisodesFetcher object built from this
 * view model and both season values. getTvShowSeason hands out the read-only view of
 * mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod.shows

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel

import kotlinx.coroutines.launch

import unnamed.TvEpisodesFetcher

class GetTvSeasonEpisodesViewModel(internal val repository: VodRepository) :
    BaseViewModel<TvShowSeason, ResourceError>() {

    /**
     * Internal, not private, so code outside this class in the same module can reach it; result
     * and getTvShowSeason return this same object typed as LiveData.
     */
    internal val mutableResult =
        MutableLiveData<DataResource<TvShowSeason, ResourceError>>()
    private val result: LiveData<DataResource<TvShowSeason, ResourceError>>
        get() = mutableResult

    /**
     * Each call launches a new coroutine and does not cancel earlier ones, so several fetches can
     * be running at once.
     */
    fun getTvShowEpisodesBy(seasonId: Int, seasonNumber: Int) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = TvEpisodesFetcher(this, seasonId, seasonNumber)
        )
    }

    fun getTvShowSeason(): LiveData<DataResource<TvShowSeason, ResourceError>> {
        return result
    }
}
