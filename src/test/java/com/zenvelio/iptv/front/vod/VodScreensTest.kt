package com.zenvelio.iptv.front.vod

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import com.zenvelio.iptv.front.newvod.PreviewPlayerActivity
import com.zenvelio.iptv.front.newvod.movies.MovieDetailsActivity
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvSeasonFragment
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity
import com.zenvelio.iptv.front.vod.views.MovieCompactListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The VOD screens as the program opens them, against the backend stand-in: home rows, group list,
 * movie and show details, seasons, episodes, both players and favourites.
 */
@RunWith(RobolectricTestRunner::class)
class VodScreensTest : BackendTest() {

    /** On Wi-Fi; frames run only when asked, as the loading screen's pulse restarts itself forever. */
    @Before
    fun wifiAndPausedFrames() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        ShadowChoreographer.setPaused(true)
    }

    private fun settle() = repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

    /** Starts the activity [from] asked for, which must be a [type]. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Logs in and opens the VOD home, once the stand-in's catalogue has come and the loader is gone. */
    private fun openVodHome(): VodHomeActivity {
        login()
        val home = Robolectric.buildActivity(VodHomeActivity::class.java).setup().get()
        waitFor { home.findViewById<View>(R.id.vod_list_Loading)!!.takeIf { it.visibility == View.GONE } }
        return home
    }

    /** Moves the clock until [player] is ready: with frames paused, its work runs only as time passes. */
    private fun ready(player: () -> Player?) {
        repeat(200) {
            if (player()?.playbackState == Player.STATE_READY) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        throw AssertionError("not ready")
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)!!.apply { measure(2000, 2000); layout(0, 0, 2000, 2000) }
    private fun Activity.row(id: Int) = findViewById<MovieCompactListView>(id)!!

    private fun dialogText() = waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    @Test
    fun homeListsTheCatalogueAndAGroupOpensInFull() {
        val home = openVodHome()
        assertEquals(2, home.row(R.id.vod_domestic_movie_list).list(R.id.vod_compact_list).adapter?.itemCount)
        assertEquals(1, home.row(R.id.vod_items_list).list(R.id.vod_compact_list).adapter?.itemCount)
        // Adult titles stay hidden while adult content is not allowed.
        assertEquals(View.GONE, home.findViewById<View>(R.id.vod_adult_movies)!!.visibility)

        home.row(R.id.vod_domestic_movie_list).findViewById<View>(R.id.vod_compact_view_all)!!.performClick()
        val group = next(home, VodListActivity::class.java)
        assertEquals(2, group.findViewById<RecyclerView>(R.id.vod_list)!!.adapter?.itemCount)
    }

    @Test
    fun anEmptyCatalogueOffersTheBillingPackages() {
        @Suppress("UNCHECKED_CAST")
        (server.state.data as MutableMap<String, Any?>)["vod_groups"] = emptyList<Any>()
        next(openVodHome(), BillingPackageActivity::class.java)
    }

    @Test
    fun moviePlaysOnlyWhenPaidAndResumesWhereItWasLeft() {
        val home = openVodHome()
        home.row(R.id.vod_domestic_movie_list).list(R.id.vod_compact_list).getChildAt(0).performClick()
        val details = next(home, MovieDetailsActivity::class.java)
        details.binding.vodPlayItem.performClick()
        next(details, MoviePlayerActivity::class.java)
        assertEquals(details.getString(R.string.subscription_expired), dialogText())

        server.state.accounts["demo"]!!.paid = true
        details.binding.vodPlayItem.performClick()
        val player = next(details, MoviePlayerActivity::class.java)
        ready { player.exoPlayer }
        assertEquals(player.getString(R.string.length_in_minutes, 102), player.binding.vodPlayerLength.text.toString())
        val bar = player.findViewById<SeekBar>(R.id.vod_epg_progress_bar)!!
        bar.progress = 90
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        player.onBackPressed()
        settle()
        assertTrue(player.isFinishing)

        val again = Robolectric.buildActivity(VodHomeActivity::class.java).setup().get()
        waitFor { again.findViewById<View>(R.id.vod_continue_watching_list)!!.list(R.id.vod_continue_watching_list).getChildAt(0) }
            .findViewById<View>(R.id.channel_play_button)!!.performClick()
        val resumed = next(again, MoviePlayerActivity::class.java)
        assertEquals(90_000L, waitFor { resumed.exoPlayer }.currentPosition)
    }

    @Test
    fun showOpensItsSeasonsAndTheEpisodePlayerGoesOnToTheNextEpisode() {
        server.state.accounts["demo"]!!.paid = true
        val home = openVodHome()
        home.row(R.id.vod_items_list).list(R.id.vod_compact_list).getChildAt(0).performClick()
        val details = next(home, ShowDetailsActivity::class.java)
        assertEquals(2, details.binding.vodSeasonsTabs.tabCount)
        details.binding.vodSeasonsViewpager.apply { measure(2000, 2000); layout(0, 0, 2000, 2000) }
        settle()
        val season = details.supportFragmentManager.fragments.filterIsInstance<TvSeasonFragment>().first()
        season.requireView().list(R.id.series_episodes_list).getChildAt(1).findViewById<View>(R.id.episode_play)!!.performClick()

        val player = next(details, TvShowPlayerActivity::class.java)
        ready { player.player }
        assertEquals(6112, player.currentEpisode?.episodeId)
        // A swipe takes the next episode from the player's list, which the stand-in's seasons fill.
        assertEquals("E2 : Oluja", waitFor { player.window.decorView.list(R.id.tv_show_player_data_list).getChildAt(2) }.findViewById<TextView>(R.id.simple_episode_title)!!.text.toString())
        swipeAndSettle(player, up = true)
        assertEquals(6121, player.currentEpisode?.episodeId)
        waitFor { player.player?.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it.contains("/6121.m3u8") } }
        swipeAndSettle(player, up = false)
        assertEquals(6112, player.currentEpisode?.episodeId)
    }

    /** Runs frames, so the screen is attached and its posted work done, then swipes through its middle. */
    private fun swipeAndSettle(activity: Activity, up: Boolean) {
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        swipe(activity, up)
        settle()
    }

    @Test
    fun unpaidEpisodeShowsTheExpiredDialogLeadingToAccountManagement() {
        val home = openVodHome()
        prefs.partnerId = 1 // as the login stores it for demo
        home.row(R.id.vod_items_list).list(R.id.vod_compact_list).getChildAt(0).performClick()
        val show = next(home, ShowDetailsActivity::class.java)
        show.binding.vodPlayItem.performClick()
        val player = next(show, TvShowPlayerActivity::class.java)
        assertEquals(player.getString(R.string.subscription_expired), dialogText())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's click is a plain message: a frame must pass the layout's sync barrier first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(BillingPackageActivity::class.java.name, shadowOf(player).nextStartedActivity?.component?.className)
    }

    @Test
    fun favouritesToggleFromMovieShowAndEpisodeScreens() {
        val home = openVodHome()
        home.row(R.id.vod_domestic_movie_list).list(R.id.vod_compact_list).getChildAt(0).performClick()
        val movie = next(home, MovieDetailsActivity::class.java)
        movie.binding.vodAddToUserList.performClick()
        settle()
        assertTrue(movie.movie!!.favorite)

        home.row(R.id.vod_items_list).list(R.id.vod_compact_list).getChildAt(0).performClick()
        val show = next(home, ShowDetailsActivity::class.java)
        show.binding.vodAddToUserList.performClick()
        settle()
        assertTrue(show.tvShow!!.favorite)

        show.binding.vodPlayItem.performClick()
        val player = next(show, TvShowPlayerActivity::class.java)
        player.binding.fullscreenAddToFavourites.performClick()
        settle()
        assertFalse(player.vodItem!!.favorite)

        val again = Robolectric.buildActivity(VodHomeActivity::class.java).setup().get()
        assertEquals(1, waitFor { again.row(R.id.vod_favorites_list).list(R.id.vod_compact_list).adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun previewPlaysTheShowsTrailer() {
        val home = openVodHome()
        home.row(R.id.vod_items_list).list(R.id.vod_compact_list).getChildAt(0).performClick()
        val show = next(home, ShowDetailsActivity::class.java)
        show.binding.vodPreviewItem.performClick()
        val preview = next(show, PreviewPlayerActivity::class.java)
        ready { preview.exoPlayer }
        assertEquals(show.tvShow!!.vodItem.trailerUrl, preview.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
    }
}
