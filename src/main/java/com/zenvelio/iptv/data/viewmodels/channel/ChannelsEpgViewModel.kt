package com.zenvelio.iptv.data.viewmodels.channel

import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.LiveEvent
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import com.zenvelio.iptv.shared.utils.cetNowTime
import kotlinx.coroutines.launch

/** [ViewModel] for loading the EPG of a list of [Channel] objects from [ChannelRepository]
 */
class ChannelsEpgViewModel(
    private val repository: ChannelRepository
) : BaseViewModel<Pair<ChannelEpgProgramme, Channel>, ResourceError>() {

    private val mutableData = LiveEvent<DataResource<Pair<ChannelEpgProgramme, Channel>, ResourceError>>()
    val data: LiveEvent<DataResource<Pair<ChannelEpgProgramme, Channel>, ResourceError>> = mutableData

    val currentEpgProgramme: LiveEvent<DataResource<Pair<ChannelEpgProgramme, Channel>, ResourceError>> = mutableData

    /**
     * Posts, for each channel in turn, the programme its EPG shows playing now; a channel with no
     * such programme posts nothing. Thrown errors are posted to data as UnknownError.
     */
    fun getEpgFor(channels: List<Channel>?) {
        viewModelScope.launch(coroutineExceptionHandler(mutableData)) {
            channels?.forEach { channel ->
                val result = repository.loadEPG(false, channel, false)
                if (result is DataResource.Success) {
                    val now = cetNowTime().toDate()
                    result.body.epgCacheEntry.values.flatten()
                        .firstOrNull { it.start?.after(now) == false && it.stop?.after(now) == true }
                        ?.let { mutableData.postValue(DataResource.Success(Pair(it, channel))) }
                }
            }
        }
    }
}
