package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.front.login.LoginActivity

import timber.log.Timber

// Handles the DataResource returned by the login request
class LoginResultHandler3(val activity: LoginActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Anything other than a DataResource throws ClassCastException here.
        val resourceValue = value as DataResource<*, *>
        if (resourceValue is DataResource.Success<*>) {
            // The success body must be an AuthResponse or the cast fails.
            activity.onLoginSuccess(resourceValue.body as AuthResponse)
        } else if (resourceValue is DataResource.Error<*>) {
            activity.onLoginFailed(
                resourceValue.body as ResourceError, resourceValue.code
            )
        } else if (resourceValue is DataResource.UnknownError) {
            // UnknownError is logged and shown as a failed login, so the form comes back; Loading
            // is ignored.
            Timber.d("NetworkError")
            activity.onLoginFailed(ResourceError(activity.getString(R.string.unknown_error), null), resourceValue.code)
        } else if (resourceValue is DataResource.Loading) {

        }
    }
}
