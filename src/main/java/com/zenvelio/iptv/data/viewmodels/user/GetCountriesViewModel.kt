/*
 * Loads the country list for a given app flavor and publishes the repository's response on data.
 * data holds no value before the first load completes.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.Country
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class GetCountriesViewModel(private val repository: UserRepository) :
    BaseViewModel<List<Country>, ResourceError>() {
    private val result = MutableLiveData<DataResource<List<Country>, ResourceError>>()

    val data: LiveData<DataResource<List<Country>, ResourceError>> = result

    /**
     * The call returns right after launching, so callers read the countries by observing data, not
     * from a return value.
     */
    fun getCountries(appFlavor: AppFlavor) {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.getCountries(appFlavor))
        }
    }
}
