/*
 * Holds the favorite VOD item list for a screen and loads it on request by running
 * FavoriteVodLoader inside viewModelScope. The loader receives this ViewModel, and the repository
 * and mutableResult are internal, so its code can read the repository and post into mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import unnamed.FavoriteVodLoader
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class FavoriteVodItemsViewModel(internal val repository: VodRepository) :
    BaseViewModel<List<VodItem>, ResourceError>() {

    internal val mutableResult = MutableLiveData<DataResource<List<VodItem>, ResourceError>>()
    val groups: LiveData<DataResource<List<VodItem>, ResourceError>>
        get() = mutableResult

    /**
     * Each call starts a new coroutine; nothing here cancels an earlier load.
     */
    fun getFavorites() {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            FavoriteVodLoader(this@FavoriteVodItemsViewModel).invoke()
        }
    }
}
