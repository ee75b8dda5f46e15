package com.zenvelio.iptv.data.viewmodels.highlights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class HighlightsSportsViewModel(
    private val repository: HighlightsRepository
) :
    BaseViewModel<List<HighlightSport>, ResourceError>() {
    private val mutableData = MutableLiveData<DataResource<List<HighlightSport>, ResourceError>>()
    val data: LiveData<DataResource<List<HighlightSport>, ResourceError>>
        get() = mutableData

    /**
     * There are no arguments, so every call repeats the same request. Calls are not merged, and
     * each reply overwrites data in turn.
     */
    fun getHighlightedSports() {
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            // An exception thrown by this call skips both branches below and goes to the handler
            // passed to launch.
            mutableData.postValue(repository.getHighlightedSports())
        }
    }
}
