/*
 * The cast paths are checked when casting cannot start. The highlights player shows "Cast is not
 * available", plays the event's video in its local PlayerView and leaves castPlayer null. A second
 * test builds queue items with CastExoHelper for a channel and a movie from URLs the server
 * serves, checking URI, MIME type, title and tag. Both tests log in and mark the demo account paid
 * first.
 */
package com.zenvelio.iptv.exo

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.media3.common.MimeTypes
import androidx.media3.ui.PlayerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.remote.RestClientUtil
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.navigation.Navigation
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** No Chromecast and no Play services here: screens take the code's own "not available" path. */
@RunWith(RobolectricTestRunner::class)
class CastTest : BackendTest() {

    @Test
    fun castAwareScreenWithoutPlayServicesShowsItsDialogAndPlaysLocally() {
        login()
        server.state.accounts["demo"]!!.paid = true
        // The event is fetched through the repository in a blocking coroutine. The cast fails the
        // test on any result that is not Success.
        val event = runBlocking { (koin.get<HighlightsRepository>().getEvent(1, 10, 100) as DataResource.Success).body }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Navigation starts the player from a bare ComponentActivity. The intent it started is
        // taken from the host's shadow to build HighlightsPlayerActivity, so the screen gets the
        // same extras as in the app.
        Navigation.navigateToHighlightsPlayerActivity(host, null, null, event, null, 0)
        val screen = Robolectric.buildActivity(HighlightsPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Idling the main looper runs the posted work, including showing the dialog, before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Cast is not available", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val local = screen.findViewById<PlayerView>(R.id.highlight_player_local_view)!!.player!!
        // The local player's current item URI must equal event.master.video exactly.
        assertEquals(event.master!!.video, local.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertNull(screen.castPlayer)
    }

    @Test
    fun queueItemsOfChannelAndMovieCarryTheStandInsStreams() = runBlocking {
        login()
        server.state.accounts["demo"]!!.paid = true
        val content = koin.get<NetworkDataSource>()
        // The raw group body is parsed with RestClientUtil.parseChannels for "sr". The first
        // channel of groups[1], the second group, is used.
        val groups = RestClientUtil.parseChannels("sr", JSONArray((content.getGroupsWithChannels(1, null) as NetworkResponse.Success).body.string()))
        val channel = groups[1].channels.first()
        val channelUrl = (content.getChannelPlayResponse(channel.id, 0) as NetworkResponse.Success).body.streamUrl
        val channelItem = CastExoHelper.getChannelMediaQueueItem(channel, null, channelUrl)!!
        // One assertion compares URI and MIME type as a pair. The channel item must be typed as an
        // HLS playlist.
        assertEquals(channelUrl to MimeTypes.APPLICATION_M3U8, channelItem.localConfiguration!!.uri.toString() to channelItem.localConfiguration!!.mimeType)
        assertEquals(channel.name, channelItem.mediaMetadata.title)

        val movieUrl = (content.getVodPlayResponse(5001) as NetworkResponse.Success).body.url
        val movieItem = CastExoHelper.getMovieMediaQueueItem(VodItem(itemId = 5001, title = "Film"), movieUrl)!!
        // The movie item's local configuration carries the item id 5001 as its tag, next to the
        // URL.
        assertEquals(movieUrl to 5001, movieItem.localConfiguration!!.uri.toString() to movieItem.localConfiguration!!.tag)
        assertEquals("#EXTM3U", fetch(movieUrl).lineSequence().first())
        // A null URL yields null instead of a queue item.
        assertNull(CastExoHelper.getMovieMediaQueueItem(VodItem(itemId = 5001), null))
    }
}
