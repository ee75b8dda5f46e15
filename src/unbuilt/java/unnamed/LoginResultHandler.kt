/*
 * Routes one login DataResource to the activity. Success passes the whole resource and Error
 * passes only its code. UnknownError is only logged, and Loading, null or any other value does
 * nothing.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.login.ExtendedLoginPartnerActivity
import timber.log.Timber

class LoginResultHandler(val activity: ExtendedLoginPartnerActivity) : Function1<DataResource<*>?, Unit> {
    override fun invoke(it: DataResource<*>?) {
        when(it){
            is DataResource.Success<*> -> activity.onLoginSuccess(it)
            is DataResource.Loading -> return
            is DataResource.Error -> activity.onLoginFailed(it.code)
            is DataResource.UnknownError -> {
                Timber.d("NetworkError")
            }
            else -> {}
        }
    }
}
