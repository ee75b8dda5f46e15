/*
 * The live TV screens run under Robolectric against BackendTest's server. groups loads channel
 * groups through ChannelGroupsViewModel and copies them into CachedData. openDetails and
 * openPlayer start ChannelDetailsActivity or ChannelPlayerActivity from the intent Navigation
 * sends from a throwaway host, so extras match the app. until polls background results. texts
 * reads RecyclerView rows without a layout pass. SwitchTvGroupFragment.groupState is shared
 * between instances, and the tests that depend on it reset it first.
 */
package com.zenvelio.iptv.front.channels

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.viewmodels.channel.ChannelGroupsViewModel
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import com.zenvelio.iptv.front.channels.switchfragments.SwitchTvGroupFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.uiutils.AppPlayerView
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Live TV against the backend stand-in, each screen opened the way the TV screens open it:
 * channel details (channel list, EPG by day, group switch, favourite) and the full-screen player
 * (live, catch-up and Go Live URLs, the expired answer, bets).
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest : BackendTest() {

    /**
     * The check runs for up to 500 rounds of idling the main looper and sleeping 10 ms, about five
     * seconds, before failing.
     */
    private fun until(condition: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun groups(): List<ChannelGroup> {
        val viewModel = koin.get<ChannelGroupsViewModel>()
        // prefs.adultAllowed is read at each call, so the adult test sets it before calling groups
        // again.
        viewModel.getGroupsWithChannels(prefs.adultAllowed)
        var body: List<ChannelGroup>? = null
        // LiveData hands a new observer its latest value, so a result posted before registration
        // is still seen.
        viewModel.groups.observeForever { if (it is DataResource.Success) body = it.body }
        until { body != null }
        // As the TV list does before it opens a channel.
        koin.get<CachedData>().updateGroups(body!!, !prefs.adultAllowed)
        return body!!
    }

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun openPlayer(group: ChannelGroup, index: Int = 0, programme: ChannelEpgProgramme? = null, time: DateTime? = null): ChannelPlayerActivity {
        val host = host()
        // Programme and time go into the intent as given. Passing both is how catch-up is opened.
        Navigation.navigateToChannelPlayer(host, group.channels[index], group, programme, time)
        return Robolectric.buildActivity(ChannelPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun openDetails(group: ChannelGroup): ChannelDetailsActivity {
        val host = host()
        Navigation.navigateToChannelActivity(host, group, group.channels[0], null, null)
        return Robolectric.buildActivity(ChannelDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun AppCompatActivity.streamUri(): Uri? =
        findViewById<AppPlayerView>(R.id.app_player_view)!!.playerView.player?.currentMediaItem?.localConfiguration?.uri

    /** The text of one view in every row the list's adapter holds, bound as the list binds it. */
    private fun RecyclerView.texts(id: Int): List<String> {
        // The cast lets createViewHolder and bindViewHolder be called on any adapter.
        @Suppress("UNCHECKED_CAST") val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(id)?.text.toString()
        }
    }

    /** A programme of channel 101 that runs from an hour ago to an hour from now. */
    private fun runningProgramme(id: Long) =
        ChannelEpgProgramme(id = id, channelId = 101, start = cetNowTime().minusHours(1).toDate(), stop = cetNowTime().plusHours(1).toDate())

    /**
     * Every dialog shown so far is searched for an exact message match, not just the latest one.
     */
    private fun dialogSaying(text: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.findViewById<TextView>(android.R.id.message)?.text == text }

    @Test
    fun detailsListTheGroupsChannelsAndTheEpgByDay() {
        login()
        prefs.isEpgMode = false
        // The switcher starts at index 0 whatever earlier tests left.
        SwitchTvGroupFragment.groupState.selectedIndex = 0
        val details = openDetails(groups().first { it.name == "Sport" })
        val name = details.findViewById<TextView>(R.id.switch_group_name)!!
        // next is clicked up to five times until the header reads "SPORT", the group name in upper
        // case.
        repeat(5) { if (name.text != "SPORT") details.findViewById<View>(R.id.switch_group_next)!!.performClick() }
        val list = details.findViewById<RecyclerView>(R.id.channel_port_epg_list)!!
        assertEquals(listOf("Arena Sport 1", "Arena Sport 2"), list.texts(R.id.channel_player_name))

        // The switch menu item replaces the channel rows with the guide. Five rows are expected,
        // with the third titled "Fudbal: Superliga".
        shadowOf(details).clickMenuItem(R.id.action_switch)
        until { details.findViewById<RecyclerView>(R.id.channel_port_epg_list)?.adapter?.itemCount == 5 }
        val epg = details.findViewById<RecyclerView>(R.id.channel_port_epg_list)!!
        assertEquals("Fudbal: Superliga", epg.texts(R.id.epg_title)[2])
        // The app asks for today's guide, so the day switch shows today and goes nowhere else.
        assertEquals(Time.getSdfDate().format(cetNowTime().toDate()), details.findViewById<TextView>(R.id.epg_date_text)!!.text.toString())
        // Only today is loaded, so the previous-day control stays disabled.
        assertTrue(!details.findViewById<View>(R.id.prev_epg_date)!!.isEnabled)
    }

    @Test
    fun groupSwitchReachesTheAdultGroupOnlyOnceThePinAllowsIt() {
        login()
        prefs.isEpgMode = false
        SwitchTvGroupFragment.groupState.selectedIndex = 0
        val details = openDetails(groups().first { it.name == "Sport" })
        val name = details.findViewById<TextView>(R.id.switch_group_name)!!
        // From Sport, one prev click reaches the domestic group.
        details.findViewById<View>(R.id.switch_group_prev)!!.performClick()
        assertEquals(details.getString(R.string.domestic_channels).uppercase(), name.text.toString())

        prefs.adultAllowed = true
        groups()
        // After groups() reloads with adultAllowed and refreshes CachedData, the next click lands
        // on the adult group.
        details.findViewById<View>(R.id.switch_group_next)!!.performClick()
        assertEquals(details.getString(R.string.adult_channels).uppercase(), name.text.toString())
    }

    @Test
    fun favouriteFromTheDetailsMenuIsKept() {
        login()
        prefs.isEpgMode = false
        val details = openDetails(groups().first { it.name == "Sport" })
        shadowOf(details).clickMenuItem(R.id.action_favorite)
        // Groups are reloaded until channel 101 comes back marked as a favourite.
        until { groups().any { group -> group.channels.any { it.id == 101 && it.favorite } } }
    }

    @Test
    fun paidAccountPlaysTheStandInStreamAndCatchUpAsksForTheDelay() {
        login()
        server.state.accounts["demo"]!!.paid = true
        val live = openPlayer(groups().first { it.name == "Sport" })
        until { live.streamUri() != null }
        // The test waits for STATE_READY, so the playlist must actually load and not just be set.
        until { live.findViewById<AppPlayerView>(R.id.app_player_view)!!.playerView.player?.playbackState == Player.STATE_READY }
        assertTrue(live.streamUri()!!.path!!.endsWith("/hls/live/101.m3u8"))
        assertTrue(fetch(live.streamUri().toString()).startsWith("#EXTM3U"))

        // As the catch-up sheet opens it: the programme and the minute picked in it.
        val catchUp = openPlayer(groups().first { it.name == "Sport" }, programme = runningProgramme(10100002), time = cetNowTime().minusMinutes(30).minusSeconds(20))
        until { catchUp.streamUri() != null }
        // The chosen time is now minus 30 minutes and 20 seconds, which gives delay "30". The
        // range 20..25 allows for time passing between building that time and building the URL.
        assertEquals("30", catchUp.streamUri()!!.getQueryParameter("delay"))
        assertTrue(catchUp.streamUri()!!.getQueryParameter("seconds")!!.toInt() in 20..25)

        // Go Live must reset delay and seconds to "0".
        catchUp.findViewById<View>(R.id.fullscreen_go_live)!!.performClick()
        until { catchUp.streamUri()!!.getQueryParameter("delay") == "0" }
        assertEquals("0", catchUp.streamUri()!!.getQueryParameter("seconds"))
    }

    @Test
    fun unpaidAccountGetsTheExpiredDialogAndLeaves() {
        login()
        val player = openPlayer(groups().first { it.name == "Sport" })
        val expired = player.getString(R.string.subscription_expired)
        // Unpaid, the player shows subscription_expired and never gets a stream. Its positive
        // button finishes the activity.
        until { dialogSaying(expired) != null }
        assertNull(player.streamUri())
        dialogSaying(expired)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(player.isFinishing)
    }

    @Test
    fun unpaidDetailsOpenAccountManagementNotLogout() {
        login()
        prefs.partnerId = 1 // as the login stores it for demo
        prefs.isEpgMode = false
        val details = openDetails(groups().first { it.name == "Sport" })
        val expired = details.getString(R.string.subscription_expired)
        until { dialogSaying(expired) != null }
        dialogSaying(expired)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // With partnerId 1, the button opens BillingPackageActivity and the session is kept.
        assertEquals(BillingPackageActivity::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
        assertTrue(prefs.sid.isNotEmpty())
    }

    @Test
    fun betsOfTheProgrammeShowWithOddsInNumericOrder() {
        login()
        val sport = groups().first { it.name == "Sport" }
        // The channel at index 1 with no programme must hide the bets button.
        val noBets = openPlayer(sport, 1)
        assertEquals(View.GONE, noBets.findViewById<View>(R.id.fullscreen_show_hide_bets)!!.visibility)

        val player = openPlayer(sport, 0, runningProgramme(10100002))
        val button = player.findViewById<View>(R.id.fullscreen_show_hide_bets)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val bets = player.findViewById<RecyclerView>(R.id.player_bets_list)!!
        until { (bets.adapter?.itemCount ?: 0) > 0 }
        // Rows without a value view yield "null" and are filtered out. The remaining odds must
        // come in this order.
        assertEquals(listOf("1.85"), bets.texts(R.id.bet_start_value).filter { it != "null" })
        assertEquals(listOf("1.90", "9.00"), bets.texts(R.id.bet_more_value).filter { it != "null" })
    }

    @Test
    fun betsShowForTheSportProgrammeOnAirNow() {
        login()
        server.state.accounts["demo"]!!.paid = true
        val player = openPlayer(groups().first { it.name == "Sport" })
        // No programme is passed, so the player must find the one on air by itself before the bets
        // open.
        until { player.programme != null }
        player.findViewById<View>(R.id.fullscreen_show_hide_bets)!!.performClick()
        val bets = player.findViewById<RecyclerView>(R.id.player_bets_list)!!
        until { (bets.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aProgrammeRunningPastMidnightIsStillTheCurrentOne() {
        // The clock is fixed at 00:30 CET. The programme running from 23:00 to 01:00 must be
        // current, not the one starting at 01:00.
        val midnight = DateTime(2026, 12, 17, 0, 0, DateTimeZone.forID("CET"))
        DateTimeUtils.setCurrentMillisFixed(midnight.plusMinutes(30).millis)
        try {
            val late = ChannelEpgProgramme(id = 1, channelId = 101, start = midnight.minusHours(1).toDate(), stop = midnight.plusHours(1).toDate())
            val next = ChannelEpgProgramme(id = 2, channelId = 101, start = midnight.plusHours(1).toDate(), stop = midnight.plusHours(2).toDate())
            assertEquals(1L, EpgCacheEntry(listOf(late, next)).currentProgramme?.id)
        } finally {
            // Joda's fixed clock is global, so it is restored even when the assertion fails.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }
}
