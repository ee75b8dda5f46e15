package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import kotlin.jvm.internal.Ref

/**
 * The message dialogs of DialogManager: kind 1 an expiry notice whose OK runs a `() -> Unit`,
 * kind 2 an error whose OK goes to an optional click listener, kind 3 a yes/no question that
 * reports the answer to a `(Boolean) -> Unit`.
 */
class MessageDialogRunnable(
    private val kind: Int,
    private val activity: Activity,
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val message: String?,
    private val callback: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (activity.isFinishing) return
        val builder = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
            .setMessage(message)
            .setCancelable(false)
        when (kind) {
            1 -> builder.setTitle(R.string.info_text)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton(R.string.ok_text) { _, _ -> (callback as () -> Unit)() }
            2 -> builder.setTitle(R.string.error_dialog_title)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.ok_text, callback as DialogInterface.OnClickListener?)
            else -> builder.setPositiveButton(R.string.yes_message) { _, _ -> (callback as (Boolean) -> Unit)(true) }
                .setNegativeButton(R.string.no_message) { _, _ -> (callback as (Boolean) -> Unit)(false) }
        }
        dialogRef.element = builder.show()
    }
}
