/*
 * Dialog click listener that, in mode 0, passes the EditText's text to a callback and dismisses;
 * any other mode does nothing.
 */
package unnamed

import android.content.DialogInterface
import android.widget.EditText

internal class DialogActionClickListener(
    private val first: Any?,
    private val second: Any?,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Mode 0 needs an EditText and a String callback; mismatches throw ClassCastException.
        if (mode == 0) {
            val value = (first as EditText).getText().toString()
            // Empty input skips the callback, but the dialog still closes.
            if (value.length > 0) {
                (second as (String) -> Unit).invoke(value)
            }
            dialog?.dismiss()
        }
    }
}
