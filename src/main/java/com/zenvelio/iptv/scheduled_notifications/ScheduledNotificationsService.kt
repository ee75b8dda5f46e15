/*
 * Sets exact alarms five minutes before an event's start and, when such an alarm is delivered,
 * fetches the event again to decide whether to notify, reschedule or drop it. schedule and clear
 * build the same broadcast PendingIntent, keyed by the event id, so clear cancels what schedule
 * set. checkAndDisplay validates the intent extras and then fetches the event on an IO coroutine.
 * checkEventTimeResponse chooses the outcome, and each of its branches finishes the broadcast's
 * PendingResult. All coroutines share one Job, which clean() cancels.
 */
package com.zenvelio.iptv.scheduled_notifications

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.UnstableApi

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.navigation.Navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.DateTime

@UnstableApi
class ScheduledNotificationsService(
    private val context: Context,
    private val ourArenaRepository: OurArenaRepository
) {


    /**
     * Resolved on first use, so building the service does not touch system services.
     */
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    /**
     * Returns false if notifications are off for the whole app or, from Android O on, if any
     * single channel is blocked. For example, with two channels where one is set to
     * IMPORTANCE_NONE, the result is false.
     */
    fun areNotificationsEnabled(): Boolean {
        if(!notificationManager.areNotificationsEnabled()) return false
        // Below Android O there are no channels, so the app-level switch decides alone.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true

        return notificationManager.notificationChannels.firstOrNull { it.importance == NotificationManager.IMPORTANCE_NONE } == null
    }

    private val job = Job()
    /**
     * Main is only the default dispatcher; every launch in this class passes Dispatchers.IO.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Every exit that returns early sets RESULT_CANCELED and finishes broadcastResult, when
     * present, so the pending broadcast is released.
     */
    fun checkAndDisplay(intent: Intent?, broadcastResult: BroadcastReceiver.PendingResult?) {
        if(!areNotificationsEnabled()) {
            broadcastResult?.resultCode = Activity.RESULT_CANCELED
            broadcastResult?.finish()
            return
        }

        // A value of -1 marks an extra that is missing from the intent.
        val eventId = intent?.getIntExtra("our_arena_event_id", -1)
        val eventStart = intent?.getLongExtra("our_arena_event_start", -1L)

        // Rejects only when the intent is present and lacks either extra. With a null intent, both
        // values are null and the check passes.
        if ((eventId != null && eventId == -1) || (eventStart != null && eventStart == -1L)) {
            broadcastResult?.resultCode = Activity.RESULT_CANCELED
            broadcastResult?.finish()
            return
        }



        // The repository call and the decision that follows run on the same IO coroutine.
        scope.launch(Dispatchers.IO) {
            val resource = ourArenaRepository.getEvent(eventId)
            checkEventTimeResponse(resource, eventId, DateTime(eventStart), broadcastResult)
        }
    }

    /**
     * Compares the alarm's start time with the event's current start. An equal start notifies, a
     * later start reschedules, and an earlier or null start clears the alarm. Only the notify path
     * can end with RESULT_OK.
     */
    private fun checkEventTimeResponse(
        resource: DataResource<OurArenaEventsResponse, ResourceError>,
        eventId: Int?,
        time: DateTime,
        broadcastResult: BroadcastReceiver.PendingResult?
    ) {
        if (resource !is DataResource.Success) {
            broadcastResult?.resultCode = Activity.RESULT_CANCELED
            broadcastResult?.finish()
            return
        }

        // Only the first event of the response is used.
        val event = resource.body.events.firstOrNull()
        if (event == null) {
            broadcastResult?.resultCode = Activity.RESULT_CANCELED
            broadcastResult?.finish()
            return
        }

        when {
            // The stored event no longer matches the alarm, drop it
            eventId != event.id -> {
                // Cancels the alarm for the fetched event's id. Passing false also deletes its
                // stored notification record.
                clear(event, false)
                broadcastResult?.resultCode = Activity.RESULT_CANCELED
                broadcastResult?.finish()
            }
            // Joda's isEqual compares instants, so zone differences don't matter. For example, if
            // the alarm carries 18:00 and the fetched start is still 18:00, the user is notified.
            time.isEqual(event.start) -> {
                val channelId = context.getString(R.string.default_notification_channel_id)
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // Creating a channel whose id already exists keeps the user's settings for that
                // channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        channelId,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(channel)
                }

                val startsIn = context.getString(R.string.starts_in)
                val minutes = context.getString(R.string.minutes)
                // The fixed 5 matches the minusMinutes(5) offset used in schedule.
                val bigText = "${event.homeTeamName} vs ${event.awayTeamName} $startsIn 5 $minutes"

                val notification = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(event.name)
                    .setGroup(context.getString(R.string.app_name))
                    .setContentText("${event.homeTeamName} vs ${event.awayTeamName}")
                    .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
                    .setTicker(event.name)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(Navigation.navigatePendingToOurArenaActivity(context))
                    .build()

                try {
                    // Using event.id as the notification id means a repeat for the same event
                    // replaces the earlier notification.
                    notificationManager.notify(event.id, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The stored record is deleted only after a notification has been shown.
                // deleteEventNotification then finishes the broadcast.
                scope.launch(Dispatchers.IO) {
                    deleteEventNotification(ourArenaRepository.deleteEventNotification(event.id), broadcastResult)
                }
            }
            // The event moved later. Rescheduling reuses the same request code and intent, so
            // AlarmManager replaces the old alarm.
            event.start?.isAfter(time) == true -> {
                schedule(event)
                broadcastResult?.resultCode = Activity.RESULT_CANCELED
                broadcastResult?.finish()
            }
            else -> {
                clear(event, false)
                broadcastResult?.resultCode = Activity.RESULT_CANCELED
                broadcastResult?.finish()
            }
        }
    }

    /**
     * Reports RESULT_OK only when the repository delete succeeded. Either way, it finishes the
     * broadcast.
     */
    private fun deleteEventNotification(resource: DataResource<*, *>, broadcastResult: BroadcastReceiver.PendingResult?) {
        if (resource is DataResource.Success) {
            broadcastResult?.resultCode = Activity.RESULT_OK
            broadcastResult?.finish()
        } else {
            broadcastResult?.resultCode = Activity.RESULT_CANCELED
            broadcastResult?.finish()
        }
    }

    /**
     * Rebuilds the PendingIntent that schedule created. Intent matching ignores extras, so the
     * component and the request code (event.id) are what identify the alarm. With fromUi true,
     * only the alarm is cancelled.
     */
    fun clear(event: OurArenaEventResponse, fromUi: Boolean) {
        val alarmIntent = Intent(context, ScheduledNotificationReceiver::class.java)
        alarmIntent.putExtra("our_arena_event_id", event.id)
        alarmIntent.putExtra("our_arena_event_start", event.start?.millis)

        val alarmPendingIntent = PendingIntent.getBroadcast(
            context, event.id, alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.cancel(alarmPendingIntent)

        if (!fromUi)
            scope.launch(Dispatchers.IO) {
                ourArenaRepository.deleteEventNotification(event.id)
            }
    }

    /**
     * Cancels the shared Job, which also cancels coroutines still running in scope.
     */
    fun clean() {
        job.cancel()
    }

    /**
     * On Android S and later, exact alarms need the user's permission. This reports whether it is
     * granted.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun isAlarmAllowed(): Boolean {
        return alarmManager.canScheduleExactAlarms()
    }

    /**
     * Returns true once an alarm is set. It returns false when the event has no start or the
     * system throws SecurityException. For example, a start of 20:00 sets the alarm for 19:55.
     */
    fun schedule(event: OurArenaEventResponse): Boolean {
        val alarmIntent = Intent(context, ScheduledNotificationReceiver::class.java)
        alarmIntent.putExtra("our_arena_event_id", event.id)
        alarmIntent.putExtra("our_arena_event_start", event.start?.millis)

        val alarmPendingIntent = PendingIntent.getBroadcast(
            context, event.id, alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // A null start skips scheduling and returns false.
        event.start?.minusMinutes(5)?.millis?.let { millis ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // Unlike setExact, this variant can fire while the device is in Doze.
                try {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        millis, alarmPendingIntent
                    )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    return false
                }
            else try {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, millis, alarmPendingIntent)
            } catch (e: SecurityException) {
                e.printStackTrace()
                return false
            }
        } ?: return false

        return true
    }

    companion object {
    }
}
