/*
 * Sends a channel update to the repository and publishes the group list it returns. It repeats the
 * update path of ChannelGroupsViewModel without the loading call.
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

/** [ViewModel] for updating a favorite [Channel] through [ChannelRepository]
 */
class ChannelUpdateViewModel(
    private val repository: ChannelRepository
) : BaseViewModel<List<ChannelGroup>, ResourceError>() {

    private val mutableChannelGroups = MutableLiveData<DataResource<List<ChannelGroup>, ResourceError>>()
    /**
     * Holds only the results of updateFavorite. Nothing loads groups into it first, so it has no
     * value until an update completes.
     */
    val channelGroups: LiveData<DataResource<List<ChannelGroup>, ResourceError>> = mutableChannelGroups

    fun updateFavorite(
        channel: Channel?,
        channelGroup: ChannelGroup?,
        adultEnabled: Boolean
    ) {
        // Both arguments must be non-null; otherwise nothing is launched and nothing is posted.
        if (channel != null && channelGroup != null) {
            viewModelScope.launch(coroutineExceptionHandler(mutableChannelGroups)) {
                // If the call throws, the inherited handler posts an UnknownError to channelGroups
                // instead.
                mutableChannelGroups.postValue(repository.updateChannel(channel, channelGroup, adultEnabled))
            }
        }
    }
}
