/*
 * Dialog button listener whose mode picks the boolean sent to the callback and whether the dialog
 * is dismissed; which button was pressed is ignored.
 */
package unnamed

import android.content.DialogInterface

internal class BooleanCallbackClickListener(private val mode: Int, private val callback: (Boolean) -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        // Modes 1, 5 and 8 report true but leave the dialog open; 2, 4 and 7 report false and then
        // dismiss, 9 dismisses before reporting false, and unknown modes dismiss before reporting
        // true.
        if (mode == 0) {
            callback(true)
            dialog.dismiss()
        } else if (mode == 1) {
            callback(true)
        } else if (mode == 2) {
            callback(false)
            dialog.dismiss()
        } else if (mode == 3) {
            callback(true)
            dialog.dismiss()
        } else if (mode == 4) {
            callback(false)
            dialog.dismiss()
        } else if (mode == 5) {
            callback(true)
        } else if (mode == 6) {
            callback(true)
            dialog.dismiss()
        } else if (mode == 7) {
            callback(false)
            dialog.dismiss()
        } else if (mode == 8) {
            callback(true)
        } else if (mode == 9) {
            dialog.dismiss()
            callback(false)
        } else {
            dialog.dismiss()
            callback(true)
        }
    }
}
