/*
 * Handles the result of the country load on the new-user screen. A successful DataResource hands
 * its body to the activity as the country list. Errors and unknown failures are only logged
 * through Timber, and loading states are ignored. It returns Unit for any input, including null.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.newuser.NewUserActivity
import timber.log.Timber

class NewUserCountryResultHandler(
    private val activity: NewUserActivity,
) : (Any?) -> Any {
    override operator fun invoke(o: Any?): Any = o.let { result ->
        if (result is DataResource.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            activity.onLoadCountrySuccess(result.body as List<Nothing>)
        } else if (result is DataResource.Error<*>) {
            Timber.d("ApiError ${result.body}")
        } else if (result is DataResource.UnknownError) {
            // Logs the localized network error text, not the actual cause.
            Timber.d(activity.getString(R.string.network_error))
        } else if (result is DataResource.Loading) {
            // nothing to do while loading
        }
        Unit
    }
}
