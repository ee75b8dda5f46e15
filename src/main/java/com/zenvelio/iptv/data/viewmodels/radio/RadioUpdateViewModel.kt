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

        viewModelScope.launch(coroutineExceptionHandler(result)) {
            // position is passed to the repository unchanged; no range check is made here.
            result.postValue(repository.update(radio, position))
        }
        // Runs right after the launch, not when the update has finished
        LoadingIndicator.postLoading(false, result)
    }
}
