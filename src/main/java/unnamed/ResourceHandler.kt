/*
 * Turns the result of a top-channel user verification in CodeVerificationActivity into UI
 * feedback. On success it branches on the sign-up code in the response message. It either
 * continues to the success path or shows a dialog with a matching text. Failed results also show a
 * dialog, with a different text for Error and for UnknownError. Loading does nothing.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.SignUpCode
import com.zenvelio.iptv.data.remote.responses.VerifyTopChannelResponse
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity

class ResourceHandler(val activity: CodeVerificationActivity) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val dataResource = p0 as DataResource<VerifyTopChannelResponse, *>
        if (dataResource is DataResource.Success) {
            // Sign-up codes not listed here fall into the empty else and give the user no
            // feedback.
            when(dataResource.body.message){
                SignUpCode.REGISTRATION_SUCCESS -> {
                    activity.onVerifyTopChannelUserSuccess()
                }
                SignUpCode.UNKNOWN_ERROR -> {
                    val response = activity.getString(R.string.unknown_error)
                    activity.showResponseDialog(response)
                }
                SignUpCode.ALREADY_REGISTERED -> {
                    val response = activity.getString(R.string.user_already_registered)
                    activity.showResponseDialog(response)
                }
                SignUpCode.INVALID_SMS_CODE -> {
                    val response = activity.getString(R.string.invalid_sms_code)
                    activity.showResponseDialog(response)
                }
                // PACKAGE_NOT_FOUND shows the same unknown_error text as UNKNOWN_ERROR, so the
                // dialog does not tell the two apart.
                SignUpCode.PACKAGE_NOT_FOUND -> {
                    val response = activity.getString(R.string.unknown_error)
                    activity.showResponseDialog(response)
                }
                else -> { }
            }
        } else if (dataResource is DataResource.Error<*>) {
            // The text pairing is crossed relative to the class names: DataResource.Error shows
            // unknown_error, while DataResource.UnknownError below shows network_error.
            val response = activity.getString(R.string.unknown_error)
            activity.showResponseDialog(response)
        } else if (dataResource is DataResource.UnknownError) {
            val response = activity.getString(R.string.network_error)
            activity.showResponseDialog(response)
        } else {
            if (dataResource is DataResource.Loading) {
            }
        }
        return Unit
    }
}
