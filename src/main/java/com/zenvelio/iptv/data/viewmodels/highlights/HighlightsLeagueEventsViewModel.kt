/*
 * Fetches the events of one league of one sport and publishes the repository's result through
 * data. A call with both ids set launches a coroutine in viewModelScope that posts whatever
 * getLeagueEvents returns, with the handler built from mutableData attached to that launch.
 */
package com.zenvelio.iptv.data.viewmodels.highlights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class HighlightsLeagueEventsViewModel(
    private val repository: HighlightsRepository
) :
    BaseViewModel<List<HighlightEvent>, ResourceError>() {
    private val mutableData = MutableLiveData<DataResource<List<HighlightEvent>, ResourceError>>()
    val data: LiveData<DataResource<List<HighlightEvent>, ResourceError>>
        get() = mutableData

    fun getLeagueEvents(sportId: Int?, leagueId: Int?) {
        // With either id missing nothing is launched or posted, so observers keep the last value
        // they had, or none.
        if (sportId == null || leagueId == null)
            return
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getLeagueEvents(sportId, leagueId))
        }
    }
}
