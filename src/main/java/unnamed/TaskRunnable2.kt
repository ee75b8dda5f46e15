/*
 * Shows a promo-code alert for an activity when run is called. It keeps the activity, a dialog
 * holder, a message, a click listener and a flag. The shown dialog is stored in the holder.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Runnable whose state picks the work: 0 shows the promo-code dialog.
 */
class TaskRunnable2 : Runnable {
    /**
     * Picks the branch in run. The one constructor always sets it to 0.
     */
    val state: Int
    val flag: Int
    val target: Any?
    val payload: Serializable?
    val extra: Any?
    val extraObject: Any?

    constructor(activity: Activity, dialog: Ref.ObjectRef<AlertDialog?>, msg: String?, listener: (Int) -> Unit, flag: Int) {
        this.state = 0
        this.target = activity
        this.payload = dialog
        this.extra = msg
        this.extraObject = listener
        this.flag = flag
    }

    override fun run() {
        when (state) {
            0 -> {
                // These casts match the types the constructor stored.
                val dialog = payload as Ref.ObjectRef<AlertDialog?>
                val listener = extraObject as (Int) -> Unit
                val activity = target as Activity
                // A finishing activity gets no dialog, and the holder keeps its earlier value.
                if (!activity.isFinishing()) {
                    val title = R.string.hint_promo_code
                    // Because setCancelable(false) blocks closing by back press or outside touch,
                    // the user closes it with OK. OK uses a ChoiceClickListener built from flag
                    // and listener.
                    dialog.element = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style).setMessage(extra as kotlin.String?).setCancelable(false).setTitle(title).setIcon(R.drawable.ic_promo_code).setPositiveButton(R.string.ok_text, ChoiceClickListener(flag, listener)).show()
                    return
                }
                return
            }
        }
    }
}
