package com.zenvelio.iptv.front.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.main.listings.ChannelListingsViewHolder
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The TV list against the backend stand-in: tabs, channels with their current programme, preview autoplay, favourites. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : BackendTest() {


    /**
     * Runs before every test, so each activity opens with the active network reporting a Wi-Fi
     * transport.
     */
    @Before
    fun onWifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the Wi-Fi transport is added to these capabilities; no other capability is set.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    private fun open(): MainActivity {
        login()
        // setup() takes the activity through create, start, resume and visible, so the tab layout
        // exists before the wait for tabs begins.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first tab is the (still empty) Favourites group; the next one holds channels.
        waitFor(500) { main.binding.content.mainActivityTabLayout.getTabAt(1) }.select()
        // Returns only once row 0 is bound as a ChannelListingsViewHolder, so callers can read
        // that row straight away.
        waitFor(500) { main.binding.content.channelsList.findViewHolderForAdapterPosition(0) as? ChannelListingsViewHolder }
        return main
    }

    @Test
    fun showsChannelsWithTheirProgrammeAndPlaysAPreviewWhenPaid() {
        // Set before open(), so the preview sees a paid account from its first request.
        server.state.accounts["demo"]!!.paid = true
        val main = open()
        assertTrue(main.binding.content.mainActivityTabLayout.tabCount >= 2)
        // epgByChannel fills after the activity opens; its first entry is enough to show that a
        // programme with a title arrived.
        val programme = waitFor(500) { main.epgByChannel.values.firstOrNull() }
        assertTrue(!programme.title.isNullOrEmpty())
        val player = waitFor(500) { main.scrollSyncHelper!!.playerView?.player }
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(server.url))

        // Another tab takes away a preview that has buffered: its player is released, not only
        // detached.
        waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); player.takeIf { it.playbackState == Player.STATE_READY && !it.isLoading } }
        // Tab 0 is the Favourites group, which has no channels yet, so the preview row leaves the
        // screen.
        main.binding.content.mainActivityTabLayout.getTabAt(0)!!.select()
        // Twenty idles 10 ms apart give queued main-looper work time to run before the release is
        // checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // isReleased is on ExoPlayer, not on Player, hence the cast.
        assertTrue((player as ExoPlayer).isReleased)
    }

    @Test
    fun anUnpaidAccountGetsNoPreview() {
        val main = open()
        waitFor(500) { main.scrollSyncHelper!!.playerView }
        // About half a second of idling gives a late player the chance to attach before the null
        // check.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(main.scrollSyncHelper!!.playerView!!.player)
        // The preview's expired branch keeps the placeholder: no dialog, no logout.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun theFavouriteButtonAddsTheChannelToFavourites() {
        val main = open()
        val row = main.binding.content.channelsList.findViewHolderForAdapterPosition(0)!!
        // The row's tag is its Channel, which supplies the id to look for in the favourites group.
        val channel = row.itemView.tag as com.zenvelio.iptv.data.models.channel.Channel
        row.itemView.findViewById<android.view.View>(com.zenvelio.iptv.R.id.channel_favorite_button)!!.performClick()
        // The favourited channel must appear in the group whose id is Int.MAX_VALUE.
        waitFor(500) { main.cachedData.tvGroups.firstOrNull { it.id == Int.MAX_VALUE }?.channels?.firstOrNull { it.id == channel.id } }
    }
}
