package unnamed

import android.content.DialogInterface

/**
 * Behaviour depends only on _for; the clicked button index is ignored.
 */
class DialogDismissListener(private val _for: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Only variant 12 cancels the dialog; every other variant dismisses it
        when (_for) {
            12 -> dialogInterface.cancel()
            else -> dialogInterface.dismiss()
        }
    }
}
