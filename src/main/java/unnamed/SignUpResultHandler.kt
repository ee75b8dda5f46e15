/*
 * Turns a sign-up result into a message dialog on the verification activity. A success response's
 * message code selects one of three strings, and other codes show nothing. An Error shows the
 * unknown-error text, an UnknownError shows the network-error text, and Loading is ignored.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.SignUpCode
import com.zenvelio.iptv.data.remote.responses.SignUpTopChannelResponse
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity

class SignUpResultHandler(private val activity: CodeVerificationActivity) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success -> {
                // The cast throws a ClassCastException if a success ever carries a body of another
                // type.
                val body = resource.body as SignUpTopChannelResponse
                when (body.message) {
                    SignUpCode.OTP_SENT -> activity.showResponseDialog(activity.getString(R.string.sms_code_sent))
                    SignUpCode.SMS_GATEWAY_ERROR -> activity.showResponseDialog(activity.getString(R.string.sms_gateway_error))
                    SignUpCode.ALREADY_REGISTERED -> activity.showResponseDialog(activity.getString(R.string.user_already_registered))
                    else -> {}
                }
            }
            is DataResource.Error -> {
                // Any Error variant gets the same generic text, whatever the server message or
                // code it carries.
                activity.showResponseDialog(activity.getString(R.string.unknown_error))
            }
            is DataResource.UnknownError -> {
                activity.showResponseDialog(activity.getString(R.string.network_error))
            }
            is DataResource.Loading -> {}
        }
    }
}
