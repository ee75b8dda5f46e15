/*
 * Reports a logout result to LoaderActivity. An Error passes the message from its ResourceError
 * body, or null when there is no body. An UnknownError passes a fixed text, and Loading is
 * ignored.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.front.loader.LoaderActivity

class LogoutResultObserver(val activity: LoaderActivity) : (DataResource<*, *>) -> Unit {
    override fun invoke(result: DataResource<*, *>) {

        when (result) {
            is DataResource.Error<*> -> {
                val error = result.body as ResourceError?
                activity.onLogoutFailed(error?.message)
            }
            is DataResource.Loading -> {

            }
            is DataResource.Success<*> -> {
                activity.onLogoutSuccess()
            }
            is DataResource.UnknownError -> {
                activity.onLogoutFailed("Logout failed")
            }
        }

    }

}
