package com.zenvelio.iptv.data.viewmodels.channel

import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.LiveEvent
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** [ViewModel] for loading the EPG of a list of [Channel] objects from [ChannelRepository]
 */
class ChannelsEpgViewModel(
    private val repository: ChannelRepository
) : BaseViewModel<Pair<ChannelEpgProgramme, Channel>, ResourceError>() {

    private val mutableData = LiveEvent<DataResource<Pair<ChannelEpgProgramme, Channel>, ResourceError>>()
    val data: LiveEvent<DataResource<Pair<ChannelEpgProgramme, Channel>, ResourceError>> = mutableData

    /**
     * channels may be null and is passed to the repository as is, with no early return here.
     * Thrown errors are posted to data as UnknownError.
     */
    fun getEpgFor(channels: List<Channel>?) {
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            repository.fetchChannelsEpg(channels)
        }
    }
}
