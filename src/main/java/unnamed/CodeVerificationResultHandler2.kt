/*
 * Turns the result of a verification request into updates on the code verification activity.
 * Success passes the returned username on. A server error or an unknown failure hides the loading
 * indicator and shows a dialog, and any other result is ignored.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.remote.responses.VerifyResponse
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity

class CodeVerificationResultHandler2(private val activity: CodeVerificationActivity) :
    (DataResource<*, *>) -> Unit {
    override fun invoke(res: DataResource<*, *>) {
        when (res) {
            is DataResource.Success -> activity.onVerifyUserSuccess((res.body as VerifyResponse).username)
            is DataResource.Error -> {
                activity.hideLoading()
                // The error body is read as a sign-up response; with no body or no English
                // message, the dialog shows an empty string.
                activity.showResponseDialog((res.body as SignUpResponse?)?.msg?.en ?: "")
            }
            is DataResource.UnknownError -> {
                activity.hideLoading()
                activity.showResponseDialog(activity.getString(R.string.network_error))
            }
            else -> {}
        }
    }
}
