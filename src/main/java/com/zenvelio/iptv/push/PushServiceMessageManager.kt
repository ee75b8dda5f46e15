/*
 * Turns an incoming push message into a system notification whose tap action depends on the action
 * type. Nothing is posted unless the user has notifications enabled and has already been asked
 * about them. It builds the notification and creates the channel on Android O and later. It then
 * checks the POST_NOTIFICATIONS permission before posting.
 */
package com.zenvelio.iptv.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.navigation.Navigation

@UnstableApi
class PushServiceMessageManager(internal val context: Context, private val prefs: Prefs) {
    /**
     * Created on first use, so building the manager does not touch the notification service.
     */
    private val notificationManager : NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    fun handleNewMessage(
        title: String?,
        description: String?,
        actionType: Int,
        channelId: Int,
        epgId: Long,
        urlToOpen: String?
    ) {
        if (prefs.notificationsEnabled && prefs.askedNotifications) {
            // Example: actionType 2 opens the player for channelId and epgId, and 3 opens
            // urlToOpen, or an empty string when it is null. Any other value, such as 0, opens the
            // home screen.
            val intent = when (actionType) {
                2 -> Navigation.navigatePendingToFullScreenPlayerActivity(channelId, epgId, context)
                3 -> Navigation.navigateToUrl(context, urlToOpen ?: "")
                else -> Navigation.navigatePendingToHomeActivity(context)
            }

            val notificationChannelId = context.getString(R.string.default_notification_channel_id)
            val notificationBuilder = NotificationCompat.Builder(
                context,
                notificationChannelId
            )
                .setGroup(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(intent)

            // Notification channels exist only from API 26. Creating a channel again with an
            // existing id keeps the user's settings for that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    notificationChannelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // The fixed id 0 and missing tag mean each new message replaces the previous
            // notification instead of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

}
