package unnamed

import androidx.lifecycle.MutableLiveData
import com.zenvelio.iptv.data.local.DataResource

/**
 * Posts the loading state of a view model's result as [DataResource.Loading]. postValue lets the
 * launch bodies call it off the main thread.
 */
object LoadingIndicator {
    fun postLoading(isLoading: Boolean, data: MutableLiveData<in DataResource.Loading>) {
        data.postValue(DataResource.Loading(isLoading))
    }

    fun setLoading(isLoading: Boolean, data: MutableLiveData<in DataResource.Loading>) =
        postLoading(isLoading, data)

    operator fun invoke(isLoading: Boolean, data: MutableLiveData<in DataResource.Loading>) =
        postLoading(isLoading, data)
}
