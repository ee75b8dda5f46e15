/*
 * Fetches the leagues of one sport and exposes them through data, a read-only view of mutableData.
 * Each call with a sport id launches its own coroutine, so overlapping calls post in the order
 * they finish.
 */
package com.zenvelio.iptv.data.viewmodels.highlights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class HighlightsLeaguesViewModel(
    private val repository: HighlightsRepository
) :
    BaseViewModel<List<HighlightLeague>, ResourceError>() {
    private val mutableData = MutableLiveData<DataResource<List<HighlightLeague>, ResourceError>>()
    val data: LiveData<DataResource<List<HighlightLeague>, ResourceError>>
        get() = mutableData

    fun getLeagues(sportId: Int?) {
        // A null sport id returns before launching and leaves data unchanged.
        if (sportId == null)
            return
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getHighlightedSportsLeagues(sportId))
        }
    }
}
