/*
 * Fetches home data for a chosen app flavor and publishes the outcome through a LiveData stream:
 * getHomeDataFor starts a coroutine, waits for the repository result, and stores it in
 * mutableData, which observers read through data.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.models.home.HomeData
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class HomeTvViewModel(private val repository: UserRepository) : BaseViewModel<HomeData, ResourceError>() {

    private val mutableData: MutableLiveData<DataResource<HomeData, ResourceError>> =
        MutableLiveData()
    val data: LiveData<DataResource<HomeData, ResourceError>> get() = mutableData

    /**
     * Method used to fetch user home data
     * @param appFlavor the app flavor type
     */
    fun getHomeDataFor(appFlavor: AppFlavor) {
        // Each call launches its own coroutine and never cancels an earlier one, so overlapping
        // calls publish in the order they finish. The assignment resumes on viewModelScope's main
        // dispatcher, which LiveData.value requires.
        viewModelScope.launch(
            context = coroutineExceptionHandler(mutableData),
            block = { mutableData.value = repository.getHomeData(appFlavor) }
        )
    }

}
