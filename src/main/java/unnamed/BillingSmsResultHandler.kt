/*
 * Routes each DataResource result to BillingSmsFragment. A success body is cast to
 * BillingServiceResponse and passed to handleRequestOtpResponse. Errors open a dialog, and Loading
 * does nothing.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment

class BillingSmsResultHandler(private val fragment: BillingSmsFragment) : Function1<DataResource<*, *>, Unit> {
    override fun invoke(result: DataResource<*, *>) {
        when (result) {
            is DataResource.Loading -> {}
            is DataResource.Success -> {
                fragment.handleRequestOtpResponse(result.body as BillingServiceResponse)
            }

            is DataResource.Error -> {
                // The body is cast to a nullable ResourceError, so a null body gives showDialog a
                // null message.
                fragment.showDialog((result.body as ResourceError?)?.message)
            }

            is DataResource.UnknownError -> {
                // UnknownError has no body, so the dialog text comes from the fragment's string
                // resources.
                fragment.showDialog(fragment.getString(R.string.unknown_error))
            }
        }
    }
}
