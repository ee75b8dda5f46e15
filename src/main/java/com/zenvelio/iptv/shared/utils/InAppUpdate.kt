/*
 * Runs Google Play in-app updates for one Activity as a lifecycle observer. On create it fetches
 * update info, starts an immediate update when allowed and otherwise a flexible one, then
 * registers an install-state listener that calls downloadCompletedCallback once a download
 * finishes. On destroy it unregisters that listener. On each resume it passes fresh update info to
 * InstallStatusHandler. The host must forward its onActivityResult here and call update() to
 * install a downloaded update.
 */
package com.zenvelio.iptv.shared.utils

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(internal val activity: Activity, internal val downloadCompletedCallback: () -> Unit) : DefaultLifecycleObserver {

    /** Tries hand in Play's FakeAppUpdateManager here. */
    internal var appUpdateManagerProvider: () -> AppUpdateManager = AppUpdateManagerProvider(this)

    /**
     * Lazy, so appUpdateManagerProvider can be swapped before the first lifecycle callback; after
     * that the manager is fixed.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        appUpdateManagerProvider()
    }
    /**
     * Holds the type of the last flow that started without throwing, and stays 0 until then.
     */
    internal var updateType: Int = 0

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(InstallStatusHandler(this))
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(installStateListener)
        super.onDestroy(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Checks that the platform will allow the specified type of update.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            when {
                it.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE -> {
                    return@addOnSuccessListener
                }

                // Immediate is checked first, so when both types are allowed the immediate flow is
                // used.
                it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                    startUpdate(it, AppUpdateType.IMMEDIATE)
                }

                it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                    // Request the update.
                    startUpdate(it, AppUpdateType.FLEXIBLE)
                }

                else -> return@addOnSuccessListener
            }
        }

        // Registered right after the info request is sent, so it is in place before any update
        // flow can start.
        appUpdateManager.registerListener(installStateListener)
    }

    internal fun startUpdate(info: AppUpdateInfo?, type: Int) {
        // Null info starts nothing and shows no message.
        if (info != null) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    activity,
                    AppUpdateOptions.defaultOptions(type),
                    UPDATE_REQUEST_CODE
                )
                // Set only after the call returns, so a thrown exception leaves the previous type
                // in place.
                updateType = type
            } catch (e: Exception) {
                Toast.makeText(activity, "Error updating your app, please use store to update!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            // Only a result carrying UPDATE_REQUEST_CODE (501) counts as an update result; any
            // other request code is logged as a failure.
            if (resultCode != Activity.RESULT_OK) {
                Log.e("ERROR", "Update flow failed! Request code: $resultCode")
            } else {
                Log.e("SUCCESS", "App updated!")
            }
        } else {
            Log.e("ERROR", "Update flow failed! Result code: $requestCode")
        }
    }

    /**
     * Built once at construction, so onCreate registers and onDestroy unregisters the same
     * instance.
     */
    private val installStateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            downloadCompletedCallback()
        }
    }

    fun update() {
        // Call this only after downloadCompletedCallback has fired.
        appUpdateManager.completeUpdate()
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 501
    }
}
