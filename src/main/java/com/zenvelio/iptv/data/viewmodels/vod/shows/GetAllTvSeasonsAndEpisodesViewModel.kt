/*
 * Runs the season loading for one show in a coroutine bound to viewModelScope and exposes the
 * outcome as a LiveData of DataResource. The loading itself is done by loadTvSeasons, and uncaught
 * errors go to the base class handler built from mutableResult.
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

import unnamed.loadTvSeasons

class GetAllTvSeasonsAndEpisodesViewModel(internal val repository: VodRepository) :
    BaseViewModel<List<TvShowSeason>, ResourceError>() {

    /**
     * Internal rather than private, so code outside this class in the same module can reach it;
     * seasons is this same object seen as read-only LiveData.
     */
    internal val mutableResult =
        MutableLiveData<DataResource<List<TvShowSeason>, ResourceError>>()
    val seasons: LiveData<DataResource<List<TvShowSeason>, ResourceError>> = mutableResult


    fun getTvShowSeasonsBy(showId: Int?) {
        // A null id returns at once: no coroutine starts, and observers of seasons keep the last
        // value they saw.
        if (showId == null)
            return
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult),
            block = { loadTvSeasons(showId) }
        )
    }
}
