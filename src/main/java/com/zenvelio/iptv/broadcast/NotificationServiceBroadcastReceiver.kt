package com.zenvelio.iptv.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * BroadcastReceiver for handling notifications.
 * This class extends BroadcastReceiver and implements the onReceive method,
 * which is called when a notification is received.
 */
class NotificationServiceBroadcastReceiver(
    private val listener: NotificationServiceReceiverListener?
) : BroadcastReceiver() {

    companion object {
        const val REQUEST_CODE = 258
    }

    /**
     * Interface for the listener that will be notified when a notification is received.
     */
    interface NotificationServiceReceiverListener {
        /**
         * Method called when a notification message is received.
         */
        fun onNotificationMessageReceived(intent: Intent?)
    }

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent broadcast.
     * If a listener is set, it calls the onNotificationMessageReceived method of the listener.
     */
    override fun onReceive(context: Context, intent: Intent) {
        listener?.onNotificationMessageReceived(intent)
    }
}
