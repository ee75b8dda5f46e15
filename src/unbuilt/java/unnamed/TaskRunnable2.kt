package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.SettableFuture
import com.zenvelio.iptv.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Runnable whose state picks the work: 0 shows the promo-code dialog, 1 runs the media3 license
 * helper, anything else the exoplayer2 one.
 */
class TaskRunnable2 : Runnable {
    val state: Int
    val flag: Int
    val target: Any?
    val payload: Serializable?
    val extra: Any?
    val extraObject: Any?

    constructor(activity: Activity, dialog: Ref.ObjectRef<AlertDialog>, msg: String, listener: Function1<String, Unit>, flag: Int) {
        this.state = 0
        this.target = activity
        this.payload = dialog
        this.extra = msg
        this.extraObject = listener
        this.flag = flag
    }

    // Shared by the media3 (state 1) and exoplayer2 (any other state) license helpers.
    constructor(helper: Any?, flag: Int, ksid: ByteArray?, future: SettableFuture<*>?, format: Any?, state: Int) {
        this.state = state
        this.target = helper
        this.flag = flag
        this.payload = ksid
        this.extra = future
        this.extraObject = format
    }

    override fun run() {
        val future: SettableFuture<*>?
        when (state) {
            0 -> {
                // These casts hold only when state matches the constructor used; the second
                // constructor given state 0 would throw here.
                val dialog = payload as Ref.ObjectRef<AlertDialog>
                val listener = extraObject as Function1<String, Unit>
                val activity = target as Activity
                // Skips a finishing activity; dialog.element then stays unchanged.
                if (!activity.isFinishing()) {
                    val title = R.string.hint_promo_code
                    // Not cancelable, so only the positive button closes it; storing it in the
                    // shared Ref lets the caller reach the shown dialog.
                    dialog.element = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style).setMessage(extra as kotlin.String?).setCancelable(false).setTitle(title).setIcon(R.drawable.ic_promo_code).setPositiveButton(R.string.ok_text, ChoiceClickListener(flag, listener)).show()
                    return
                }
                return
            }
            1 -> {
                future = extra as SettableFuture<*>?
                val format = extraObject as Format?
                OfflineLicenseHelper.d(target as OfflineLicenseHelper?, flag, payload as ByteArray?, future, format)
                return
            }
            else -> {
                future = extra as SettableFuture<*>?
                val format = extraObject as com.google.android.exoplayer2.Format?
                com.google.android.exoplayer2.drm.OfflineLicenseHelper.e(target as com.google.android.exoplayer2.drm.OfflineLicenseHelper?, flag, payload as ByteArray?, future, format)
                return
            }
        }
    }
}
