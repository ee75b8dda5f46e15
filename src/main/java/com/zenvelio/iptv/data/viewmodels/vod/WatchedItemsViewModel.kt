/*
 * Loads the list of watched VOD items for one VodGroupCategory and exposes it as LiveData.
 * getWatchedMovies launches a viewModelScope coroutine that hands this ViewModel and the category
 * to loadWatchedMoviesAction, which can post to the internal mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import unnamed.loadWatchedMoviesAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class WatchedItemsViewModel(internal val repository: VodRepository) :
    BaseViewModel<List<VodItem>, ResourceError>() {

    internal val mutableResult = MutableLiveData<DataResource<List<VodItem>, ResourceError>>()
    val groups: LiveData<DataResource<List<VodItem>, ResourceError>>
        get() = mutableResult

    /**
     * The category is forwarded unchanged; each call launches its own coroutine, so repeated calls
     * may run at the same time.
     */
    fun getWatchedMovies(adult: VodGroupCategory) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            loadWatchedMoviesAction(this@WatchedItemsViewModel, adult)
        }
    }
}
