/*
 * Routes the outcome of a login request to a BillingSmsFragment. Success hands the AuthResponse to
 * checkLoginResponse, and an error passes its ResourceError and code to onLoginFailed. An unknown
 * error shows a generic dialog, and loading does nothing.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment

class BillingSmsLoginCallback(val fragment: BillingSmsFragment) : (DataResource<*, *>) -> Unit {
    override fun invoke(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success -> {
                // Throws ClassCastException if the success body is not an AuthResponse.
                fragment.checkLoginResponse(resource.body as AuthResponse)
            }
            is DataResource.Error -> {
                fragment.onLoginFailed(resource.body as ResourceError, resource.code)
            }
            is DataResource.Loading -> {
                // Nothing to do while loading.
            }
            is DataResource.UnknownError -> {
                fragment.showDialog(fragment.getString(R.string.unknown_error))
            }
        }
    }
}
