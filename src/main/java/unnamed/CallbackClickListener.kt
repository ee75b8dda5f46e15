/*
 * Dialog click listener that runs a callback, dismissing the dialog after it (kind 0), before it
 * (kind 1), or not at all (any other kind).
 */
package unnamed

import android.content.DialogInterface

class CallbackClickListener(private val kind: Int, private val callback: () -> Unit) : DialogInterface.OnClickListener
{
    override fun onClick(di: DialogInterface, i: Int)
    {
        when (kind)
        {
            0 -> {
                callback()
                di.dismiss()
            }
            1 -> {
                di.dismiss()
                callback()

            }
            else -> callback()
        }
    }
}
