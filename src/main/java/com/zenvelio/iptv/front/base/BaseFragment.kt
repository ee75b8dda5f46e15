/*
 * Base fragment giving subclasses an injected cache and preferences, a player resize mode read
 * from preferences, and helpers for an alert dialog and short toasts. The one tracked dialog lives
 * in the dialog field, which showDialog replaces and onDestroy dismisses and clears.
 */
package com.zenvelio.iptv.front.base

import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.models.AppFlavor
import org.koin.android.ext.android.inject
import unnamed.ToastViewFactory

@UnstableApi
open class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    
    internal val cachedData: CachedData by inject()

    private val initLazy by lazy { ToastViewFactory(this) }

    /**
     * Holds the dialog from the latest showDialog call, or null when none has been shown or the
     * fragment was detached.
     */
    var dialog: AlertDialog? = null

    /**
     * Returns ARENA on every call, whatever the stored state.
     */
    fun appFlavor(): AppFlavor {
        return AppFlavor.ARENA
    }
    
    // Maps the stored resize preference to the player's resize mode
    internal val resizeMode: Int
        get() {
            // Values outside 0–4 fall back to fill, the same as VIDEO_FILL.
            return when (prefs.resizeMode) {
                DataConst.VIDEO_FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                DataConst.VIDEO_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                DataConst.VIDEO_FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                DataConst.VIDEO_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                DataConst.VIDEO_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                else -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            }
        }
    /**
     * Resolved through Koin on first access, so resizeMode above can read it even though it is
     * declared later.
     */
    internal val prefs: Prefs by inject()

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog from staying on screen after the fragment is destroyed.
        dialog?.dismiss()
        dialog = null
    }

    fun showDialog(message: String? = "") {
        // With no attached context, dialog becomes null and nothing is shown.
        dialog = this@BaseFragment.context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getText(R.string.ok_text)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create().apply {
                    dismiss()
                    show()
                }
        }
    }
    fun showMessage(message: String?) {
        // A detached fragment shows no toast.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }
}
