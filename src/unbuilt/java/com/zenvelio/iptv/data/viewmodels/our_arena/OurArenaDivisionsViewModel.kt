package com.zenvelio.iptv.data.viewmodels.our_arena

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class OurArenaDivisionsViewModel(private val repository: OurArenaRepository) :
    BaseViewModel<List<OurArenaDivisionResponse>, ResourceError>() {
    private val mutableData =
        MutableLiveData<DataResource<List<OurArenaDivisionResponse>, ResourceError>>()
    override val data: LiveData<DataResource<List<OurArenaDivisionResponse>, ResourceError>>
        get() = mutableData

    /**
     * sport may be null and is passed on as it is. There is no early return, so a request is
     * always launched.
     */
    fun getOurArenaDivisions(sport: String?) {
        viewModelScope.launch(this.coroutineExceptionHandler(mutableData)) {
            when (val networkData = repository.getOurArenaDivisions(sport)) {
                is NetworkData.Success -> {
                    mutableData.postValue(DataResource.Success(networkData.body))
                }
                is NetworkData.Error -> {

                    // The Error keeps the repository's message, code and sessionExpired flag.
                    // Nothing is retried here.
                    mutableData.postValue(
                        DataResource.Error(
                            ResourceError(
                                networkData.error.message,
                                networkData.code,
                                networkData.sessionExpired
                            )
                        )
                    )
                }
            }
        }
    }

}
