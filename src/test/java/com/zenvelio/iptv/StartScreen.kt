/*
 * The loop builds each activity that the previous one started and runs the main looper after each
 * one, so that redirects posted during setup are seen. It stops when no further activity is
 * started, and the last activity built is the screen that stays. Texts are gathered depth-first
 * from shown views only, and the screenshot is taken from a showing dialog's window if there is
 * one. The backend is stopped in finally, so it is stopped even when a step throws.
 */
package com.zenvelio.iptv

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvelio.iptv.backend.BackendServer
import com.zenvelio.iptv.backend.BackendState
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command: starts the backend stand-in, then GssGoApplication and the launcher activity,
 * follows the screens the app opens by itself, prints the screen that stays (its activity, its
 * visible texts and those of a dialog on it) and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun showLauncherScreen() {
        val backend = BackendServer(BackendState.load(File("stubs/backend-data.json"))).start()
        System.setProperty("backend.url", backend.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            // If the package has no launch intent, the loop is skipped and assertNotNull fails.
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                // Idling here lets work that setup posted, such as a redirect, run before the next
                // started activity is read.
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity consumes the intent it returns, and null ends the loop.
                intent = shadowOf(activity).nextStartedActivity
            }
            assertNotNull(activity)
            // getLatestDialog can return a dialog that has already been dismissed, so only a
            // showing one is kept.
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            println("Screen: ${activity!!.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            dialog?.let { println("Dialog:"); texts(it.window!!.decorView).forEach { text -> println("  $text") } }
            save((dialog?.window ?: activity.window).decorView, File("target/start-screen.png"))
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any of its ancestors is not visible, so the whole
        // hidden subtree is skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        // createBitmap rejects a zero width or height, which an unlaid view would give, so each
        // side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
