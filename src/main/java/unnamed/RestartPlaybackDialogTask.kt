/*
 * Runnable that asks whether to continue playback from a given time or restart it, and records the
 * shown dialog in a shared reference.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import com.zenvelio.iptv.shared.utils.Utils
import kotlin.jvm.internal.Ref

class RestartPlaybackDialogTask(
    private val activity: Activity,
    private val dialog: Ref.ObjectRef<AlertDialog?>,
    private val time: Long,
    private val callback: (Long) -> Unit
) : Runnable {
    override fun run() {
        // A dialog is never shown on an activity that is finishing, because showing a window on a
        // torn-down activity fails.
        if (!activity.isFinishing) {
            // The reference is written only when a dialog is shown; otherwise it keeps its earlier
            // value.
            dialog.element =
                MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                    .setMessage(
                        activity.getString(
                            R.string.restart_playback_question,
                            Utils.timeFromSeconds(time)
                        )
                    )
                    .setPositiveButton(
                        activity.getString(R.string.continueBtn),
                        DialogCallbackClickListener(
                            time,
                            callback
                        )
                    )
                    .setNegativeButton(
                        activity.getString(R.string.restart),
                        DialogDismissListener(14)
                    )
                    .show()
        }
    }
}
