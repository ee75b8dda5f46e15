/*
 * Loads movies and shows for a language and exposes them as LiveData of MoviesAndShows. getVodData
 * calls the imported loadVodData inside viewModelScope, so the load is cancelled when the
 * ViewModel is cleared. Failures thrown there go to the base handler built from mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import unnamed.loadVodData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class VodGroupsViewModel(internal val repository: VodRepository) :
    BaseViewModel<MoviesAndShows, ResourceError>() {

    internal val mutableResult = MutableLiveData<DataResource<MoviesAndShows, ResourceError>>()
    val groups: LiveData<DataResource<MoviesAndShows, ResourceError>>
        get() = mutableResult

    /**
     * lang is passed unchanged to loadVodData; no check is made here on its value.
     */
    fun getVodData(lang: String) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            loadVodData(lang)
        }
    }
}
