/*
 * Calls the callback with the boolean fixed at construction and ignores the dialog and the button
 * that fired.
 */
package unnamed

import android.content.DialogInterface

class DialogCallbackClickListener2(
    val positive: Boolean,
    val callback: Function1<Boolean, Unit>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.callback(positive)
    }
}
