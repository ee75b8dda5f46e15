/*
 * Requests the match data tied to a channel and an EPG entry and publishes the repository's
 * response on data.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.bet.Match
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class GetBetsForEpgViewModel(private val repository: UserRepository) :
    BaseViewModel<Match, ResourceError>() {
    private val result = MutableLiveData<DataResource<Match, ResourceError>>()

    val data: LiveData<DataResource<Match, ResourceError>> = result

    /**
     * Both ids are nullable and are passed on unchanged. The function returns as soon as the
     * coroutine is launched, before any result exists.
     */
    fun getBetsFor(channelId: Int?, epgId: Long?) {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getBets(channelId, epgId))
        }
    }
}
