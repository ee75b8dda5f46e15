package com.zenvelio.iptv.push

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.ralbenia.android.PushService
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.channels.ChannelPlayerActivity
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** FCM's server can't be had: the tests hand the service what it would deliver. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest : BackendTest() {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val service by lazy { Robolectric.buildService(PushService::class.java).create().get() }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data.toMap()).build().toIntent()
            .setAction("com.google.android.c2dm.intent.RECEIVE")

    @Test
    fun messagePostsNotificationThatOpensItsChannel() {
        prefs.notificationsEnabled = true
        prefs.askedNotifications = true
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        service.handleIntent(message("gcm.notification.title" to "Derby", "gcm.notification.body" to "Kick-off",
            "action_type" to "2", "channel_id" to "101", "epg_id" to "10100200"))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Kick-off", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChannelPlayerActivity::class.java.name, tap.component!!.className)
        assertEquals(101 to 10100200L, tap.getIntExtra(Navigation.CHANNEL_ID_KEY, -1) to tap.getLongExtra(Navigation.EPG_ID_KEY, -1))
    }

    @Test
    fun messageIsDroppedUntilNotificationsAreEnabled() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        prefs.askedNotifications = true
        prefs.notificationsEnabled = false
        service.handleIntent(message("gcm.notification.title" to "Derby", "action_type" to "1"))
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun loaderOpenedFromNotificationRoutesToTheChannel() {
        login()
        prefs.isSetupCompleted = true
        prefs.areTermsAccepted = true
        val intent = Intent(app, LoaderActivity::class.java)
            .putExtra("action_type", "2").putExtra("channel_id", "101").putExtra("epg_id", "10100200")
        val loader = Robolectric.buildActivity(LoaderActivity::class.java, intent).setup().get()

        val next = shadowOf(loader).nextStartedActivity
        assertEquals(ChannelPlayerActivity::class.java.name, next.component!!.className)
        assertEquals(101, next.getIntExtra(Navigation.CHANNEL_ID_KEY, -1))
    }

    @Test
    fun newTokenIsRegisteredOnTheBackend() {
        login()
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (prefs.pushToken.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(setOf("fcm-token-1"), server.state.pushTokens)
        assertEquals("fcm-token-1", prefs.pushToken)
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
