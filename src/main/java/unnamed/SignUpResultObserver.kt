/*
 * Shows a sign-up result in a response dialog on CodeVerificationActivity. Both Error and Success
 * show the English msg from the SignUpResponse body, or an empty string when it is missing.
 * UnknownError shows the network error string, and Loading shows nothing.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity

class SignUpResultObserver(val activity: CodeVerificationActivity) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Error<*> -> {
                // On Error the body may be null, which yields an empty message. On Success the
                // body is cast as non-null.
                val signupResponse = resource.body as SignUpResponse?

                activity.showResponseDialog(signupResponse?.msg?.en.orEmpty())
            }
            is DataResource.Loading -> {

            }
            is DataResource.Success<*> -> {
                val signupResponse = resource.body as SignUpResponse
                activity.showResponseDialog(signupResponse.msg?.en.orEmpty())

            }
            is DataResource.UnknownError -> {
                activity.showResponseDialog(activity.getString(R.string.network_error))
            }
        }

    }
}
