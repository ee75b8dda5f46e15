/*
 * Shows a mobile network warning dialog when run, typically posted to the UI thread.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import kotlin.jvm.internal.Ref

/**
 * The mobile network warning dialog (mode 1).
 */
class NetworkWarningTask : Runnable {
    // 1: mobile network warning dialog
    private final val mode: Int
    /**
     * Passed to the confirm button's listener together with the callback.
     */
    private final val flag: Boolean
    private final val primary: Any?
    private final val secondary: Any?
    private final val callback: Any?

    constructor(activity: Activity, dialog: Ref.ObjectRef<AlertDialog?>, callback: Function1<*, *>, flag: Boolean) {
        this.mode = 1
        this.primary = activity
        this.secondary = dialog
        this.callback = callback
        this.flag = flag
    }

    override fun run() {
        when (mode) {
            else -> {
                // The constructor always sets mode 1, so only this branch runs; the casts match
                // the constructor's parameter types.
                @Suppress("UNCHECKED_CAST")
                val dialogRef = secondary as Ref.ObjectRef<AlertDialog?>
                val activity = primary as Activity
                // Showing a dialog on a finishing activity can fail, so nothing is shown and the
                // ref keeps its old value.
                if (!activity.isFinishing()) {
                    // The shown dialog goes into the shared ref so the caller holding it can
                    // dismiss it. It can't be cancelled by back press or outside touch; Close only
                    // dismisses, and Play hands the flag to the callback.
                    dialogRef.element = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                        .setMessage(R.string.info_mobile_network_connection)
                        .setCancelable(false).setTitle(R.string.label_warning)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(R.string.play_text,
                    DialogCallbackClickListener2(flag, callback as (Boolean) -> Unit))
                        .setNegativeButton(R.string.label_close, null).show()
                }
            }
        }
    }
}
