/*
 * Fetches the highlights of one event, addressed by sport, league and event id, and publishes the
 * repository result through data.
 */
package com.zenvelio.iptv.data.viewmodels.highlights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class HighlightsListViewModel(
    private val repository: HighlightsRepository
) :
    BaseViewModel<List<Highlight>, ResourceError>() {
    private val mutableData = MutableLiveData<DataResource<List<Highlight>, ResourceError>>()
    val data: LiveData<DataResource<List<Highlight>, ResourceError>>
        get() = mutableData

    fun getHighlightsForEvent(sportId: Int, leagueId: Int, eventId: Int) {
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            // postValue hands the result to the main thread; if two results are posted before the
            // main thread runs, observers receive only the later one.
            mutableData.postValue(repository.getEventHighlights(sportId, leagueId, eventId))
        }
    }
}
