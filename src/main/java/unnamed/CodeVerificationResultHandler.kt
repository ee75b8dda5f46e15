/*
 * Turns a DataResource into calls on CodeVerificationActivity. Success leads to onLoginSuccess,
 * Error passes its code to onLoginFailed, and UnknownError opens a response dialog.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity

class CodeVerificationResultHandler(
    private val activity: CodeVerificationActivity
) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        // Every terminal result hides the loading indicator; UnknownError shows the network-error
        // text.
        when (resource) {
            is DataResource.Success -> {
                activity.hideLoading()
                // In each branch hideLoading runs first, so the indicator is already gone when the
                // activity reacts to the result.
                activity.onLoginSuccess()
            }
            is DataResource.Error -> {
                activity.hideLoading()
                activity.onLoginFailed(resource.code)
            }
            is DataResource.UnknownError -> {
                activity.hideLoading()
                activity.showResponseDialog(activity.getString(R.string.network_error))
            }
            else -> {}
        }
    }
}
