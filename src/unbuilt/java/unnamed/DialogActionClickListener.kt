package unnamed

import android.content.DialogInterface
import android.widget.EditText

import androidx.media3.ui.TrackSelectionDialogBuilder
import androidx.media3.ui.TrackSelectionView

internal class DialogActionClickListener(
    private val first: Any?,
    private val second: Any?,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Mode 0 needs an EditText and a String callback, mode 1 media3 track-selection types,
        // others ExoPlayer 2 ones; mismatches throw ClassCastException.
        if (mode == 0) {
            val value = (first as EditText).getText().toString()
            // Empty input is ignored, but the dialog still closes.
            if (value.length > 0) {
                (second as (String) -> Unit).invoke(value)
            }
            dialog?.dismiss()
        } else if (mode == 1) {
            TrackSelectionDialogBuilder.b(first as TrackSelectionDialogBuilder, second as TrackSelectionView, dialog, which)
        } else {
            com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.b(
                first as com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder,
                second as com.google.android.exoplayer2.ui.TrackSelectionView,
                dialog,
                which
            )
        }
    }
}
