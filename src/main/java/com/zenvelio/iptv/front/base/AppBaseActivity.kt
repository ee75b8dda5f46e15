/*
 * Base activity that gives subclasses shared Koin-injected dependencies, a locale-wrapped context,
 * info dialogs and toasts. openAccountManagementMenu records whether the session expired. It then
 * either opens billing packages directly or asks the self-care view model for a URL. That view
 * model's LiveData delivers to handleSelfCareResponse. There, stored credentials are cleared if
 * the flag was set, and then the browser opens or a toast appears. The dialog field holds the
 * dialog made by showDialog until onPause dismisses and clears it.
 */
package com.zenvelio.iptv.front.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import com.zenvelio.iptv.KoinStarter
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.RuntimeLocaleChanger
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.responses.SelfCareResponse
import com.zenvelio.iptv.data.viewmodels.CleanupViewModel
import com.zenvelio.iptv.data.viewmodels.user.SelfCareUrlViewModel
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.GoogleServicesManager
import com.zenvelio.iptv.shared.utils.Text
import java.nio.charset.StandardCharsets
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Abstract activity class that consists some common function/logic for child
 * activities
 */

@UnstableApi
abstract class AppBaseActivity : AppCompatActivity() {

    /**
     * Each injected field is resolved from Koin on first access, not at construction.
     */
    internal val prefs: Prefs by inject()
    internal val googleServicesManager: GoogleServicesManager by inject()
    internal val cachedData: CachedData by inject()
    internal val exoHelper: DataExoHelper by inject()
    /**
     * Scoped to this activity by the viewModel delegate; its data is observed from onCreate.
     */
    private val selfCareUrlViewModel: SelfCareUrlViewModel by viewModel()
    internal val cleanupViewModel: CleanupViewModel by viewModel()
    var dialog: AlertDialog? = null

    /**
     * Always returns ARENA, which is used both for the self-care request and in the toast shown
     * when no URL comes back.
     */
    fun appFlavor(): AppFlavor {
        return AppFlavor.ARENA
    }

    /**
     * Runs before onCreate and wraps the incoming context, so resources resolve with the locale
     * chosen through Prefs.
     */
    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(RuntimeLocaleChanger.wrapContext(newBase, prefs))
    }

    /**
     * Cached data is cleared first, then the loader activity is opened in LOGOUT mode.
     */
    internal fun callLogout() {
        // clear cache
        cachedData.clearCacheData()

        Navigation.navigateToLoaderActivity(this@AppBaseActivity, LoaderActivity.LoaderMode.LOGOUT)
    }

    /**
     * Get Exo view ResizeMode from Preference constant
     *
     * @return ResizeMode for the Exo view
     */
    internal val resizeMode: Int
        get() = when (prefs.resizeMode) {
            // Any stored value outside the five constants falls back to RESIZE_MODE_FILL, the same
            // result as VIDEO_FILL.
            DataConst.VIDEO_FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            DataConst.VIDEO_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            DataConst.VIDEO_FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            DataConst.VIDEO_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            DataConst.VIDEO_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            else -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        }

    /**
     * Extension usable on any Activity within subclasses; dialog and toast creation are skipped
     * when it returns false.
     */
    fun Activity.isAlive(): Boolean {
        return !this.isFinishing && !this.isDestroyed
    }

    /**
     * On any exception, the error is logged and Text.EMPTY is returned instead of throwing.
     */
    internal fun loadResourceAsString(resourceId: Int): String {

        return try {

            resources.openRawResource(resourceId).use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                // The use block closes the stream whether reading succeeds or throws.
                inputStream.read(buffer)

                String(buffer, StandardCharsets.UTF_8)
            }
        } catch (e: Exception) {
            Timber.e(e)
            Text.EMPTY
        }
    }

    /**
     * {@inheritDoc}
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Koin is started before super.onCreate and before the view-model delegates are first read
        // below.
        KoinStarter.start(this)
        super.onCreate(savedInstanceState)

        // These observers are bound to this activity's lifecycle, so results arrive only while it
        // is active.
        selfCareUrlViewModel.data.observe(this) { handleSelfCareResponse(it) }

        cleanupViewModel.status.observe(this) { handleCleanupResponse(it) }
    }

    private fun handleSelfCareResponse(resource: DataResource<SelfCareResponse, *>) {
        // An expired session drops the stored credentials
        if (expired) {
            prefs.setSid("", "")
            prefs.userPassword = ""
        }
        // The flag is reset on every state, Loading included, so it only affects the first state
        // delivered after openAccountManagementMenu sets it.
        expired = false
        when (resource) {
            is DataResource.Success -> {
                // A blank URL shows a toast only when a username is stored; with a blank URL and
                // an empty username, nothing happens.
                if (resource.body.selfCareUrl.isNotBlank()) {
                    Navigation.navigateToBrowser(this, resource.body.selfCareUrl)
                } else if (prefs.username != "") {
                    showMessage("This option is only for ${appFlavor().value} users")
                }
            }
            is DataResource.Error -> showMessage("Something went wrong!")
            is DataResource.UnknownError -> showMessage("Unknown error!")
            is DataResource.Loading -> {
            }
        }
    }

    private fun handleCleanupResponse(resource: DataResource<*, *>) {
        // No action is taken for any cleanup state
        when (resource) {
            is DataResource.Success -> {
            }
            is DataResource.Loading -> {
            }
            is DataResource.Error -> {
            }
            is DataResource.UnknownError -> {
            }
            else -> {
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public override fun onPause() {
        super.onPause()
        // The dialog is dismissed and dropped when the activity pauses; the next showDialog builds
        // a new one.
        if (dialog != null) {
            dialog?.dismiss()
        }
        dialog = null
    }

    /**
     * Written by openAccountManagementMenu, then read and reset by handleSelfCareResponse.
     */
    protected var expired = false

    /**
     * This method is called to navigate to account management view
     */
    fun openAccountManagementMenu(isExpired: Boolean = false) {
        expired = isExpired
        val partnerId = prefs.partnerId
        // Partner ids 1 and 5 go straight to billing packages with argument 2. On that path,
        // expired stays as set until a later self-care response.
        if (partnerId == 1 || partnerId == 5) {
            Navigation.navigateToBillingPackageActivity(this, prefs.partnerId, 2)
        } else {
            selfCareUrlViewModel.getSelfCareUrlFor(appFlavor())
        }
    }

    /** Display information dialog */
    fun showDialog(message: String? = "") {
        // When the activity is finishing or destroyed, nothing is built. Otherwise a new
        // non-cancelable dialog is stored in the field, and its OK button only closes it.
        if (this.isAlive()) {
            dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.info_text))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    getText(R.string.ok_text)
                ) { _, _ ->
                }.create()

            if (dialog != null) {
                dialog?.show()
            }
        }
    }

    fun showMessage(message: String?) {
        if (message == null) return
        if (this.isAlive()) {
            // The toast is posted to the main looper, so callers on other threads can use this
            // method; the alive check runs at call time, not when the post executes.
            val handler = Handler(mainLooper)
            handler.post {
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
