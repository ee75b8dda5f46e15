package unnamed

import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.profileinstaller.ProfileInstallerInitializer

/**
 * type picks the action. 2 shows a short toast, and any value outside 0 to 3 takes the last
 * branch.
 */
internal class StartupRunnable(private val context: Context, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> AppCompatDelegate.a(context)
            1 -> AppCompatDelegate.b(context)
            2 -> Toast.makeText(context, "Unable to open link!", Toast.LENGTH_SHORT).show()
            3 -> ProfileInstallerInitializer.c(context)
            else -> ProfileInstallerInitializer.b(context)
        }
    }
}
