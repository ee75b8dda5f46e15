/*
 * Changes a single VOD item's favorite flag or its length and publishes the updated item through
 * updatedVodItem. Both methods run an imported helper on viewModelScope with this ViewModel passed
 * in. They share one mutableResult, so an observer cannot tell which kind of update produced a
 * value.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import unnamed.updateVodLength
import unnamed.updateFavoriteCoroutine
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class VodItemUpdateViewModel(internal val repository: VodRepository) :
    BaseViewModel<VodItem, ResourceError>() {

    internal val mutableResult = MutableLiveData<DataResource<VodItem, ResourceError>>()
    val updatedVodItem: LiveData<DataResource<VodItem, ResourceError>>
        get() = mutableResult

    fun updateFavorite(isFavorite: Boolean, itemId: Int, vodType: VodContentType) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            // This method posts the helper's return value itself, after casting it to the
            // LiveData's type.
            mutableResult.postValue(updateFavoriteCoroutine(this@VodItemUpdateViewModel, isFavorite, itemId, vodType) as DataResource<VodItem, ResourceError>)
        }
    }

    /**
     * Unlike updateFavorite, this method posts nothing itself; any value on updatedVodItem must
     * come from updateVodLength.
     */
    fun updateLength(length: Long, itemId: Int, vodType: VodContentType) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            updateVodLength(this@VodItemUpdateViewModel, length, itemId, vodType)
        }
    }
}
