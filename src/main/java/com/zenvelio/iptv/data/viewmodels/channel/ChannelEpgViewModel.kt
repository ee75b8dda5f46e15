/*
 * Loads the EPG for one channel and pairs the returned entry with that channel, delivering the
 * result through a LiveEvent.
 */
package com.zenvelio.iptv.data.viewmodels.channel

import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.LiveEvent
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** [ViewModel] for loading the EPG of one [Channel] from [ChannelRepository]
 */
class ChannelEpgViewModel(
    private val repository: ChannelRepository
) : BaseViewModel<Pair<EpgDataEntry, Channel>, ResourceError>() {

    private val mutableEpgProgramme = LiveEvent<DataResource<Pair<EpgDataEntry, Channel>, ResourceError>>()
    val epgProgramme: LiveEvent<DataResource<Pair<EpgDataEntry, Channel>, ResourceError>> = mutableEpgProgramme

    fun getEpgFor(channel: Channel?, forCast: Boolean) {
        // A null channel returns at once and posts nothing, so observers see no change.
        channel ?: return
        viewModelScope.launch(coroutineExceptionHandler(mutableEpgProgramme)) {
            // Only Success is rebuilt, pairing result.body with the requested channel. Error,
            // Loading and UnknownError are reposted as they came. The when must cover all four
            // cases because it is used as an expression, so a new DataResource subtype would have
            // to be handled here.
            mutableEpgProgramme.postValue(when (val result = repository.loadEPG(forCast, channel, false)) {
                is DataResource.Success -> DataResource.Success(Pair(result.body, channel))
                is DataResource.Error -> result
                is DataResource.Loading -> result
                is DataResource.UnknownError -> result
            })
        }
    }
}
