package com.ralbenia.android

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.zenvelio.iptv.push.PushServiceMessageManager
import com.zenvelio.iptv.push.PushServiceTokenManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Both managers are injected lazily from Koin, so the graph must already be started when a message
 * or token first arrives.
 */
class PushService : FirebaseMessagingService(), KoinComponent {
    private val tokenManager by inject<PushServiceTokenManager>()
    private val messageManager by inject<PushServiceMessageManager>()

    /**
     * Messages are read here and the default handling of them never runs; a new token goes on to
     * super, which hands it to onNewToken. An intent without extras is ignored.
     */
    override fun handleIntent(intent: Intent?) {
        if (intent?.action == "com.google.firebase.messaging.NEW_TOKEN") return super.handleIntent(intent)
        intent?.extras?.let { extras ->
            val title = extras.getString("gcm.notification.title")
            val body = extras.getString("gcm.notification.body")
            // Numeric fields arrive as strings. Absent keys fall back to actionType 1, channelId
            // -1 and epgId -1L.
            val actionType = extras.getString("action_type")?.toInt() ?: 1
            val channelId = extras.getString("channel_id")?.toInt() ?: -1
            val epgId = extras.getString("epg_id")?.toLong() ?: -1L
            val urlToOpen = extras.getString("url_to_open")
            Timber.e("title $title, desc $body, actionType $actionType, channelId $channelId, epgId $epgId")
            messageManager.handleNewMessage(
                title = title,
                description = body,
                actionType = actionType,
                channelId = channelId,
                epgId = epgId,
                urlToOpen = urlToOpen
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The token manager is cleaned after the service itself is torn down.
        tokenManager.clean()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token is forwarded to the token manager.
        tokenManager.handleNewToken(token)
        Timber.e("token received")
    }
}
