/*
 * Loads the VOD items of one group and exposes them, paired with that group, as LiveData.
 * getVodDataFor starts a viewModelScope coroutine that builds a LoadVodItemsTask from this
 * ViewModel and the group and calls load. That task can use the internal repository and
 * mutableResult.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import unnamed.LoadVodItemsTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class VodGroupViewModel(internal val repository: VodRepository) :
    BaseViewModel<Pair<VodGroup, List<VodItem>>, ResourceError>() {

    internal val mutableResult =
        MutableLiveData<DataResource<Pair<VodGroup, List<VodItem>>, ResourceError>>()
    val groups: LiveData<DataResource<Pair<VodGroup, List<VodItem>>, ResourceError>>
        get() = mutableResult

    /**
     * Pairing the group with its items lets an observer tell which group a posted result belongs
     * to.
     */
    fun getVodDataFor(group: VodGroup) {
        viewModelScope.launch(
            coroutineExceptionHandler(mutableResult)
        ) {
            LoadVodItemsTask(this@VodGroupViewModel, group).load()
        }
    }
}
