/*
 * Handles the confirm click of a billing package dialog. It closes the dialog, shows the loading
 * indicator and starts one request for the chosen package, picked by mode. Mode 0 deactivates a
 * postpaid service, mode 1 activates postpaid, and any other value deactivates prepaid.
 */
package unnamed

import android.content.DialogInterface

import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity

class BillingPackageDialogListener (private val activity: BillingPackageActivity,
                                    private val item: PaymentPackagesResponseItem,
                                    private val mode: Int
): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // The clicked dialog and button index are ignored, and the activity's own dialog field is
        // what gets dismissed.
        activity.dialog?.dismiss()
        activity.binding.loadingIndicator.show()
        when (mode) {
            0 -> {
                activity.postpaidDeactivateViewModel.value
                    .deactivateBillingService(item.billingAccountId, item.id, item.serviceId)
            }
            1 -> {
                activity.activateBillingViewModel.value
                    .activateBillingPostpaid(item.id)
            }
            else -> {
                activity.prepaidDeactivateViewModel.value
                    .deactivateBillingService(item.id)
            }
        }
    }
}
