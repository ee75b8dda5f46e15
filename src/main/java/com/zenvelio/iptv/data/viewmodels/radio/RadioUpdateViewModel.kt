package com.zenvelio.iptv.data.viewmodels.radio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.repository.RadioRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.LoadingIndicator

class RadioUpdateViewModel(private val repository: RadioRepository) : BaseViewModel<List<RadioGroup>, ResourceError>() {
    private val result = MutableLiveData<DataResource<List<RadioGroup>, ResourceError>>()

    val radio: LiveData<DataResource<List<RadioGroup>, ResourceError>> = result

    /**
     * Each call launches its own request. When calls overlap, result holds whichever response
     * arrives last.
     */
    fun update(radio: Radio, position: Int) {
        result.postValue(DataResource.Loading(true))
        // Posted before the launch, not when the update has finished: an update that is done
        // before the launch returns has posted its result already, and a later post would replace it.
        LoadingIndicator.postLoading(false, result)

        viewModelScope.launch(coroutineExceptionHandler(result)) {
            // position is passed to the repository unchanged; no range check is made here.
            result.postValue(repository.update(radio, position))
        }
    }
}
