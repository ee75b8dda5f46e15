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

/**
 * Loads one highlight event. data carries either a Success with the body or an Error with the
 * message, code and session-expired flag.
 */
class HighlightsEventDetailsViewModel(
    private val repository: HighlightsRepository
) :
    BaseViewModel<HighlightEvent, ResourceError>() {
    private val mutableData = MutableLiveData<DataResource<HighlightEvent, ResourceError>>()
    val data: LiveData<DataResource<HighlightEvent, ResourceError>>
        get() = mutableData

    /**
     * Each call starts a new coroutine and does not cancel earlier ones. If calls overlap, they
     * race, and whichever reply arrives last stays in data.
     */
    fun getHighlightEvent(sportId: Int, leagueId: Int, eventId: Int) {
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            mutableData.postValue(repository.getEvent(sportId, leagueId, eventId))
        }
    }
}
