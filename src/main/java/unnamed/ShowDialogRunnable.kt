/*
 * Runnable that shows an info alert dialog on the given activity, or does nothing if the activity
 * is already finishing. The OK button runs the callback, and a Cancel button that only dismisses
 * is added when cancelable is true. The shown dialog is written into dialogRef so whoever holds
 * that reference can reach it later, and the platform title divider, if one is found, is tinted
 * with the accent color.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import kotlin.jvm.internal.Ref

class ShowDialogRunnable(
    private val activity: Activity,
    private val message: String?,
    private val cancelable: Boolean,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            val dialogBuilder = MaterialAlertDialogBuilder(
                activity,
                R.style.AlertDialog_Style
            )

            // Back presses and outside taps never dismiss the dialog, whatever cancelable says;
            // that flag only decides whether the Cancel button exists.
            dialogBuilder.setMessage(message)
                .setTitle(activity.getString(R.string.info_text))
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(activity.getString(R.string.ok_text)) { _, _ -> callback() }
            if (cancelable) {
                dialogBuilder.setNegativeButton(
                    activity.getString(R.string.cancel_text)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            dialogRef.element = dialogBuilder.show()
            // If the platform has no titleDivider id or the dialog lacks that view, the null-safe
            // call below skips the tinting.
            val identifier =
                activity.resources.getIdentifier("titleDivider", "id", "android")
            dialogRef.element?.findViewById<View>(identifier)
                ?.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorAccent
                    )
                )
        }
    }
}
