/*
 * Handles account info results for InfoActivity: a success stores the response body in its cached
 * data and refreshes the pager, while errors are only logged.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse
import com.zenvelio.iptv.front.info.InfoActivity
import timber.log.Timber

class AccountInfoObserver(
    private val activity: InfoActivity
) : (DataResource<*, *>) -> Unit {
    override fun invoke(it: DataResource<*, *>) {
        when (it) {
            is DataResource.Success<*> -> {
                // The cast accepts a null body. The cache is set before the pager refresh so that
                // the pages read the new info.
                activity.cachedData.info = it.body as AccountInfoResponse?
                activity.pagerAdapter?.notifyDataSetChanged()
            }

            is DataResource.Error<*> -> {
                Timber.d("ApiError ${it.body}")
            }
            is DataResource.UnknownError -> {
                Timber.d("NetworkError")
            }
            else -> {
            }
        }
    }
}
