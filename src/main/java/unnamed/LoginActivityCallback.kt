package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.front.login.LoginPartnerActivity

/**
 * Handles the login result of the partner login screen; Loading and UnknownError leave it as it is.
 */
class LoginActivityCallback(val activity: LoginPartnerActivity) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success<*> -> activity.onLoginSuccess(resource.body as AuthResponse)
            is DataResource.Error<*> -> activity.onLoginFailed(resource.body as ResourceError?, resource.code)
            else -> {}
        }
    }
}
