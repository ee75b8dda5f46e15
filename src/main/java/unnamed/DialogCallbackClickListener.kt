/*
 * Dialog button listener that passes its fixed Long to the callback and then dismisses the dialog,
 * whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface

class DialogCallbackClickListener(

    val value: Long,
    val callback: (Long) -> Unit

) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        callback(value)
        dialogInterface.dismiss()
    }
}
