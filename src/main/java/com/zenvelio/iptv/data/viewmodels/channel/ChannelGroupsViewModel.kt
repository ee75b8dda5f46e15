/*
 * Loads channel groups and sends channel updates through repository.updateChannel. Both operations
 * post their list of groups into the same groups LiveData, so the last call to finish decides what
 * observers see.
 */
package com.zenvelio.iptv.data.viewmodels.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** [ViewModel] for getting list of [ChannelGroup] objects from [ChannelRepository] repository method
 */
class ChannelGroupsViewModel(
    private val repository: ChannelRepository
) : BaseViewModel<List<ChannelGroup>, ResourceError>() {

    private val mutableGroups = MutableLiveData<DataResource<List<ChannelGroup>, ResourceError>>()
    val groups: LiveData<DataResource<List<ChannelGroup>, ResourceError>> = mutableGroups

    fun getGroupsWithChannels(adultEnabled: Boolean) {
        viewModelScope.launch(coroutineExceptionHandler(mutableGroups)) {
            // The two trailing 1 arguments are fixed here, so adultEnabled is the only value the
            // caller controls.
            mutableGroups.postValue(repository.getChannelGroupsBy(adultEnabled, 1, 1))
        }
    }

    fun updateFavorite(
        channel: Channel?,
        channelGroup: ChannelGroup?,
        adultEnabled: Boolean
    ) {
        // If either the channel or the group is null, nothing is launched or posted, and observers
        // keep the previous value.
        if (channel != null && channelGroup != null) {
            viewModelScope.launch(coroutineExceptionHandler(mutableGroups)) {
                // The returned group list replaces whatever getGroupsWithChannels last posted.
                mutableGroups.postValue(repository.updateChannel(channel, channelGroup, adultEnabled))
            }
        }
    }
}
