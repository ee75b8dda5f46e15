package com.zenvelio.iptv.data.viewmodels.vod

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

class VodItemUpdateViewModel(private val repository: VodRepository) :
    BaseViewModel<VodItem, ResourceError>() {

    /**
     * Both update methods post to this one LiveData, so an observer cannot tell from the stream
     * alone whether a favorite or a length change produced a value.
     */
    private val mutableResult = MutableLiveData<DataResource<VodItem, ResourceError>>()
    val updatedVodItem: LiveData<DataResource<VodItem, ResourceError>>
        get() = mutableResult

    fun updateFavorite(isFavorite: Boolean, itemId: Int, vodType: VodContentType) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            mutableResult.postValue(repository.updateFavorite(isFavorite, itemId, vodType))
        }
    }

    /**
     * length is passed through as given; nothing here checks its range.
     */
    fun updateLength(length: Long, itemId: Int, vodType: VodContentType) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            mutableResult.postValue(repository.updateLength(length, itemId, vodType))
        }
    }
}
