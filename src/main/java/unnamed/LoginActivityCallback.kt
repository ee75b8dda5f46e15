package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.front.login.LoginPartnerActivity

/**
 * Handles the login result of the partner login screen; UnknownError shows as a failed login and
 * Loading leaves it as it is.
 */
class LoginActivityCallback(val activity: LoginPartnerActivity) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success<*> -> activity.onLoginSuccess(resource.body as AuthResponse)
            is DataResource.Error<*> -> activity.onLoginFailed(resource.body as ResourceError?, resource.code)
            is DataResource.UnknownError -> activity.onLoginFailed(ResourceError(activity.getString(R.string.unknown_error), null), resource.code)
            else -> {}
        }
    }
}
