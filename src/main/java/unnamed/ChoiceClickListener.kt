package unnamed

import android.content.DialogInterface

/**
 * Passes the stored index to the callback and dismisses the dialog
 */
class ChoiceClickListener(
    val index: Int,
    val callback: (index: Int) -> Unit,
) : DialogInterface.OnClickListener {
    /**
     * The callback gets the stored index, never which, and runs before dismissal.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(index)
        dialog.dismiss()
    }
}
