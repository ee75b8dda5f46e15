/*
 * Click listener for the billing activation screen's dialogs, where the index fixed at
 * construction picks the action, not the button that was pressed. Every index dismisses the
 * activity's current dialog. Index 4 also starts postpaid billing activation and shows the loading
 * indicator. Index 5 also lets Navigation choose and start the next activity.
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.front.login.billing.choose_activation.BillingActivationActivity
import com.zenvelio.iptv.navigation.Navigation

class BillingActivationDialogListener(
    private val activity: BillingActivationActivity,
    private val buttonIndex: Int,
) : DialogInterface.OnClickListener{
    /**
     * The which argument is ignored, so one listener always does the same thing whichever button
     * triggered it.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        activity.apply{
            when(buttonIndex){
                0 -> {
                    dialog?.dismiss()
                 }
                1 -> {
                    dialog?.dismiss()
                 }
                2 -> {
                    dialog?.dismiss()
                 }
                3 -> {
                    dialog?.dismiss()
                 }
                4 -> {
                    dialog?.dismiss()
                    //activate postpaid billing
                    val model = activateBillingPostpaidViewModel
                    // Reads the account and package ids selected on the activity at click time,
                    // not when the listener was created.
                    model.activateBillingPostpaid(selectedBillingAccountId, selectedPackageId)
                    binding.loadingIndicator.show()
                }
                5 -> {
                    dialog?.dismiss()
                    Navigation.chooseAndStartActivity(this)
                }
                6 -> {
                    dialog?.dismiss()
                 }
                7 -> {
                    dialog?.dismiss()
                 }
                8 -> {
                    dialog?.dismiss()
                 }
                9 -> {
                    dialog?.dismiss()
                 }
                10 -> {
                    dialog?.dismiss()
                 }
                11 -> {
                    dialog?.dismiss()
                 }
                else -> dialog?.dismiss()
            }

        }

    }

}
