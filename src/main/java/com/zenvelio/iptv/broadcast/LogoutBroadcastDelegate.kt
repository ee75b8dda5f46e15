package com.zenvelio.iptv.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.navigation.Navigation

import java.lang.ref.WeakReference

/**
 * A delegate class that listens for the LOGOUT broadcast and navigates to the loading screen.
 */
class LogoutBroadcastDelegate(activity: AppCompatActivity) : LifecycleObserver {

    private val activityRef = WeakReference(activity)

    // Declare the BroadcastReceiver
    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ensure that the activity reference is not null before we use it
            val activity = activityRef.get()
            activity?.let {
                // Navigate to the loader activity when the LOGOUT broadcast is received
                Navigation.navigateToLoaderActivity(it, LoaderActivity.LoaderMode.LOGOUT)
            }
        }
    }

    /**
     * Register the receiver after the Lifecycle is ready.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Ensure that the activity reference is not null before we use it
        activityRef.get()?.let { activity ->
            // Register the receiver
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                logoutReceiver,
                IntentFilter(LOGOUT_BROADCAST)
            )
        }
    }

    /**
     * Unregister the receiver when the lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activityRef.get()?.let { activity ->
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                logoutReceiver
            )
        }
    }

    /**
     * Send the logout broadcast to all the receivers.
     */
    fun sendLogoutBroadcast() {
        activityRef.get()?.let { activity ->
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                Intent(LOGOUT_BROADCAST)
            )
        }
    }

    companion object {
        /** Action of the local logout broadcast. */
        const val LOGOUT_BROADCAST = "App.Gss.LOGOUT"
    }
}
