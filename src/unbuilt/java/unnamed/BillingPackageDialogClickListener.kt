/*
 * Handles a button press on dialogs shown by BillingPackageActivity, with kind choosing the
 * follow-up step. Every kind first dismisses the activity's current dialog if there is one. Kinds
 * 0 and 9 then call getSubscriptionPackages on the view model, and kind 22 hands the activity to
 * Navigation.chooseAndStartActivity. The which argument is never read, so every button on a dialog
 * that uses this listener behaves the same.
 */
package unnamed

import android.content.DialogInterface

import com.zenvelio.iptv.data.viewmodels.user.SubscriptionPackagesViewModel
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import com.zenvelio.iptv.navigation.Navigation

class BillingPackageDialogClickListener(
    @JvmField val activity: BillingPackageActivity,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {
    /**
     * Dismissal comes before the follow-up call, so the old dialog is closed before packages are
     * requested or the next screen is chosen. A null dialog just skips the dismiss.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activityTarget = activity
        when (kind) {
            0 -> {
                // The value is cast to SubscriptionPackagesViewModel, so the holder must yield
                // that type.
                activityTarget.dialog?.dismiss()
                (activityTarget.subscriptionPackagesViewModel.value as SubscriptionPackagesViewModel).getSubscriptionPackages()
            }
            // Kinds 1 to 8, 10 to 21 and any unlisted kind, such as 23, only dismiss the dialog.
            1 -> activityTarget.dialog?.dismiss()
            2 -> activityTarget.dialog?.dismiss()
            3 -> activityTarget.dialog?.dismiss()
            4 -> activityTarget.dialog?.dismiss()
            5 -> activityTarget.dialog?.dismiss()
            6 -> activityTarget.dialog?.dismiss()
            7 -> activityTarget.dialog?.dismiss()
            8 -> activityTarget.dialog?.dismiss()
            9 -> {
                activityTarget.dialog?.dismiss()
                (activityTarget.subscriptionPackagesViewModel.value as SubscriptionPackagesViewModel).getSubscriptionPackages()
            }
            10 -> activityTarget.dialog?.dismiss()
            11 -> activityTarget.dialog?.dismiss()
            12 -> activityTarget.dialog?.dismiss()
            13 -> activityTarget.dialog?.dismiss()
            14 -> activityTarget.dialog?.dismiss()
            15 -> activityTarget.dialog?.dismiss()
            16 -> activityTarget.dialog?.dismiss()
            17 -> activityTarget.dialog?.dismiss()
            18 -> activityTarget.dialog?.dismiss()
            19 -> activityTarget.dialog?.dismiss()
            20 -> activityTarget.dialog?.dismiss()
            21 -> activityTarget.dialog?.dismiss()
            22 -> {
                activityTarget.dialog?.dismiss()
                Navigation.chooseAndStartActivity(activityTarget)
            }
            else -> activityTarget.dialog?.dismiss()
        }
    }
}
