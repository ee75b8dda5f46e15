/*
 * Routes a login DataResource to BillingLoginFragment: success passes the body as AuthResponse, an
 * error passes its ResourceError and code, an unknown error shows the unknown_error string in a
 * dialog, and Loading is ignored.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginFragment

class LoginResultHandler2(private val fragment: BillingLoginFragment) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        when(resource) {
            is DataResource.Success -> fragment.onLoginSuccess(resource.body as AuthResponse)
            is DataResource.Error -> fragment.onLoginFailed(resource.body as ResourceError, resource.code)
            is DataResource.UnknownError -> fragment.showDialog(fragment.getString(R.string.unknown_error))
            is DataResource.Loading -> {}
        }
    }
}
