package com.zenvelio.iptv.scheduled_notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.repository.OurArenaRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * An alarm five minutes before a favourite event, and its notification posted when the receiver
 * fires.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationsTest : BackendTest() {

    @Test
    fun alarmForFavouriteEventPostsItsNotification() {
        login()
        val app = RuntimeEnvironment.getApplication()
        val repository = koin.get<OurArenaRepository>()
        val event = runBlocking { (repository.getEvent(3) as DataResource.Success).body.events.single() }
        val service = ScheduledNotificationsService(app, repository)
        koin.loadModules(listOf(module { single { service } }))

        assertTrue(service.schedule(event))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(event.start!!.minusMinutes(5).millis, alarm.triggerAtTime)

        ScheduledNotificationReceiver().onReceive(app, shadowOf(alarm.operation as PendingIntent).savedIntent)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(listOf(event.id), notifications.activeNotifications.map { it.id })
    }
}
