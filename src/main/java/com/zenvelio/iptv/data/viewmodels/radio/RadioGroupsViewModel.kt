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
import unnamed.LoadRadioGroupsTask
import unnamed.LoadingIndicator
import unnamed.updateRadio

/**
 * Loads and single-radio updates share one result, so observers of groups also see the outcome of
 * update.
 */
class RadioGroupsViewModel(internal val repository: RadioRepository) : BaseViewModel<List<RadioGroup>, ResourceError>() {
    internal val mutableResult = MutableLiveData<DataResource<List<RadioGroup>, ResourceError>>()

    val groups: LiveData<DataResource<List<RadioGroup>, ResourceError>> = mutableResult

    fun getRadioGroups() {
        // Loading is posted before the request starts. postValue delivers on the main thread, so
        // posts made back to back may reach observers only as the last one.
        mutableResult.postValue(DataResource.Loading(true))

        viewModelScope.launch(coroutineExceptionHandler(mutableResult)) {
            LoadRadioGroupsTask(this@RadioGroupsViewModel).load()
        }
    }

    fun update(radio: Radio) {
        mutableResult.postValue(DataResource.Loading(true))

        viewModelScope.launch(coroutineExceptionHandler(mutableResult)) {
            updateRadio(radio)
        }
        // Runs right after the launch, not when the update has finished
        LoadingIndicator.postLoading(false, mutableResult)
    }
}
