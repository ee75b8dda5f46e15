/*
 * Runs the SDK end to end under Robolectric against a local HTTP origin. It starts the proxy
 * through its content provider and turns an origin playlist URL into a proxy URL. It checks that
 * the proxy returns the playlist bytes unchanged and that a player fed that URL fetches the
 * segment. Non-playlist URLs must come back unchanged.
 */
package com.soltetia.sdk

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.soltetia.core.PeerConfig
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class Peer5ProxyTest {

    @Test
    fun playlistUrlIsRewrittenToTheProxyWhichServesTheOriginsBytes() {
        val playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4,\nseg0.ts\n".toByteArray()
        // Port 0 takes a free loopback port, read back later from origin.address.
        val origin = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val requested = Collections.synchronizedList(ArrayList<String>())
        // The root context catches every path without a more specific context and records it. The
        // served playlist never lands in requested; segment requests do.
        origin.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        origin.createContext("/live/index.m3u8") { exchange ->
            exchange.sendResponseHeaders(200, playlist.size.toLong())
            exchange.responseBody.use { it.write(playlist) }
        }
        origin.start()
        try {
            // Reaching the manifest's Peer5Main starts it, and it starts the proxy.
            val context = RuntimeEnvironment.getApplication()
            context.contentResolver.acquireContentProviderClient("peer5.main")?.close()
            shadowOf(Looper.getMainLooper()).idle()
            val originUrl = "http://${InetAddress.getLoopbackAddress().hostAddress}:${origin.address.port}/live/index.m3u8"

            // The README's example, as written there.
            val url = Peer5Sdk.getPeer5StreamUrl(originUrl)
            val player = ExoPlayer.Builder(context).build()
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.play()

            assertEquals("${PeerConfig.providerAddress}/${originUrl.replace("http://", "http/")}", url)
            assertArrayEquals(playlist, URL(url).openStream().use { it.readBytes() })
            // The player, given the proxy's playlist, goes on to the origin's segment through the proxy.
            val end = System.currentTimeMillis() + 10_000
            // Polls for up to 10 seconds, idling the main looper each round so the player's
            // main-thread work advances.
            while ("/live/seg0.ts" !in requested && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            player.release()
            // distinct() tolerates repeated segment fetches. Any other path reaching the catch-all
            // fails this.
            assertEquals(listOf("/live/seg0.ts"), requested.distinct())
            // Only playlists go to the proxy.
            assertEquals("$originUrl.ts", Peer5Sdk.getPeer5StreamUrl("$originUrl.ts"))
        } finally {
            origin.stop(0)
        }
    }
}
