package unnamed

import android.content.Context
import android.widget.Toast

/**
 * type picks the action. 2 shows a short toast.
 */
internal class StartupRunnable(private val context: Context, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            2 -> Toast.makeText(context, "Unable to open link!", Toast.LENGTH_SHORT).show()
        }
    }
}
