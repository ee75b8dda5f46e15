package unnamed

import androidx.lifecycle.MutableLiveData
import com.zenvelio.iptv.data.local.DataResource

/**
 * Shows or hides a view model's loading state: setLoading from the main thread, postLoading
 * from any thread.
 */
object LoadingIndicator {

    fun <T, U> setLoading(isLoading: Boolean, data: MutableLiveData<DataResource<T, U>>) {
        data.value = DataResource.Loading(isLoading)
    }

    fun <T, U> postLoading(isLoading: Boolean, data: MutableLiveData<DataResource<T, U>>) {
        data.postValue(DataResource.Loading(isLoading))
    }

    operator fun <T, U> invoke(isLoading: Boolean, data: MutableLiveData<DataResource<T, U>>) =
        postLoading(isLoading, data)
}
