/*
 * Hands each received broadcast to a Koin-injected ScheduledNotificationsService.
 */
package com.zenvelio.iptv.scheduled_notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.media3.common.util.UnstableApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@UnstableApi
class ScheduledNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val service: ScheduledNotificationsService by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        // goAsync keeps the broadcast pending after onReceive returns, until finish() is called on
        // the returned PendingResult. Here that result is passed on rather than finished.
        val pendingResult = goAsync()
        service.checkAndDisplay(intent, pendingResult)
    }
}
