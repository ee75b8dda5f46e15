/*
 * Requests a play URL for a channel id and posts the repository's result to playUrl. Thrown errors
 * arrive there as UnknownError.
 */
package com.zenvelio.iptv.data.viewmodels.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/** [ViewModel] for getting a channel play url from [ChannelRepository]
 */
class ChannelPlayUrlViewModel(
    private val repository: ChannelRepository
) : BaseViewModel<PlayChannelSuccess, ResourceError>() {

    private val mutablePlayUrl = MutableLiveData<DataResource<PlayChannelSuccess, ResourceError>>()
    val playUrl: LiveData<DataResource<PlayChannelSuccess, ResourceError>> = mutablePlayUrl

    /**
     * forCast defaults to false and startTime to null, but channelId sits between them, so a
     * caller that relies on the first default must name channelId. A null id returns before any
     * coroutine starts.
     */
    fun getStreamUrl(forCast: Boolean = false, channelId: Int?, startTime: DateTime? = null) {
        channelId ?: return
        viewModelScope.launch(coroutineExceptionHandler(mutablePlayUrl)) {
            // startTime is forwarded as given, including null.
            mutablePlayUrl.postValue(repository.getPlayUrlWith(forCast, channelId, startTime))
        }
    }
}
