/*
 * Observes a DataResource for the billing SMS screen, handing a confirmed OTP response to the
 * fragment or showing a dialog on failure, while Loading states are ignored.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment

class BillingSmsResultObserver(private val fragment: BillingSmsFragment) :
    Function1<DataResource<*, *>, Unit> {
    override fun invoke(state: DataResource<*, *>) {
        when (state) {
            is DataResource.Success -> {
                fragment.handleConfirmOtpResponse(state.body as BillingServiceResponse)
            }
            is DataResource.Error -> {
                // The nullable cast lets an Error without a body still show a dialog, just with a
                // null message.
                val dataResource = (state.body as ResourceError?)
                fragment.showDialog(dataResource?.message)
            }
            is DataResource.UnknownError -> {
                fragment.showDialog(fragment.getString(R.string.unknown_error))
            }
            is DataResource.Loading -> Unit
        }
    }
}
