package com.zenvelio.iptv.broadcast

import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.lang.ref.WeakReference

class NotificationBroadcastDelegate(activity: AppCompatActivity) : LifecycleObserver,
    NotificationServiceBroadcastReceiver.NotificationServiceReceiverListener {

    private val activityRef = WeakReference(activity)

    // Create a new instance of the BroadcastReceiver
    private val notificationReceiver =
        NotificationServiceBroadcastReceiver(this)

    /**
     * Callback method that handles incoming broadcast messages.
     * This method is called when a notification message is received.
     * If the activity reference is not null and the message is not null,
     * it displays the received message using a Toast.
     *
     * @param intent The Intent that triggered this callback.
     */
    override fun onNotificationMessageReceived(intent: Intent?) {
        val activity = activityRef.get()
        activity?.let {
            val message = intent?.getStringExtra("message")
            message?.let {
                Toast.makeText(
                    activity,
                    intent?.getStringExtra("message"),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The receiver is not registered here
        activityRef.get()?.let { }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Ensure that the activity reference is not null before we use it
        activityRef.get()?.let { activity ->
            // Unregister the receiver
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                notificationReceiver
            )
        }
    }
}
