package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import timber.log.Timber

class CodeVerificationResultHandler(
    private val activity: CodeVerificationActivity
) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        // Only Success hides the loading indicator here; UnknownError is only logged, so the
        // activity gets no callback for it.
        when (resource) {
            is DataResource.Success -> {
                activity.hideLoading()
                activity.onLoginSuccess()
            }
            is DataResource.Error -> activity.onLoginFailed(resource.code)
            is DataResource.UnknownError -> Timber.d(activity.getString(R.string.network_error))
            else -> {}
        }
    }
}
