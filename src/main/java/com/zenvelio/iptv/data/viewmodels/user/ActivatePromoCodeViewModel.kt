/*
 * Submits a promo code to the repository and publishes its response, typed as ErrorResponse, on
 * data. The private result is the only writer, and data is the same object seen read-only, so
 * observers cannot post values themselves.
 */
package com.zenvelio.iptv.data.viewmodels.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class ActivatePromoCodeViewModel(private val repository: UserRepository) :
    BaseViewModel<ErrorResponse, ResourceError>() {
    private val result = MutableLiveData<DataResource<ErrorResponse, ResourceError>>()

    val data: LiveData<DataResource<ErrorResponse, ResourceError>> = result

    /**
     * The code string is forwarded as given; nothing here trims it or checks for an empty value.
     */
    fun activateBy(promoCode: String) {
        viewModelScope.launch(coroutineExceptionHandler(result)) {
            result.postValue(repository.activatePromoCode(promoCode))
        }
    }
}
