/*
 * Runs HighlightActivity under Robolectric against the server from BackendTest. A paid account
 * taps through three list levels to a clip's play button. The HighlightsPlayerActivity is then
 * built from the recorded intent and swiped between clips. An unpaid account gets the unavailable
 * view, and back navigation is checked across a recreate. Each step alternates main-looper runs
 * with short real sleeps so work outside the looper can post its results, then lays the window out
 * by hand so RecyclerView rows get bound.
 */
package com.zenvelio.iptv.front.highlights

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.front.highlights.sports.HighlightsSportsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Highlights from the sports list down to a clip playing and swiped to the next and back, and the
 * "unavailable" view on a 403.
 */
@RunWith(RobolectricTestRunner::class)
class HighlightActivityTest : BackendTest() {

    private fun idle(activity: HighlightActivity) {
        // Fifty rounds of 20 ms sleeps give roughly one second of wall time, then a layout pass
        // sizes whatever the results added.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        layOut(activity)
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920. Without a layout pass a
     * RecyclerView binds no rows, so findViewHolderForAdapterPosition would keep returning null.
     */
    private fun layOut(activity: HighlightActivity) = activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }

    /**
     * EXACTLY imposes the given size whatever the views request.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Taps the first row of the list the top fragment shows, once the stand-in's answer has filled it. */
    private fun tapFirstRow(activity: HighlightActivity, id: Int = R.id.highlight_image) {
        // The last fragment the manager lists is the level opened by the previous tap, so each
        // call reads the newest list.
        val list = activity.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.highlights_sport_list)!!
        // Lays out again on every poll, because rows are bound only by a layout pass made after
        // the adapter has data.
        val row = waitFor { layOut(activity); list.findViewHolderForAdapterPosition(0) }.itemView
        (row.findViewById<View>(id) ?: row).let { if (id == R.id.highlight_image) row.performClick() else it.performClick() }
        idle(activity)
    }

    @Test
    fun sportsDownToAClipPlayingWhenPaid() {
        login()
        // Marks the demo account paid on the server so highlights are served; left unpaid, the
        // activity shows the unavailable view instead.
        server.state.accounts["demo"]!!.paid = true
        val activity = Robolectric.buildActivity(HighlightActivity::class.java).setup().get()
        idle(activity)
        // The first three taps click the first row, descending one level each.
        tapFirstRow(activity)
        tapFirstRow(activity)
        tapFirstRow(activity)
        // The play button id makes tapFirstRow click that view rather than the row, which starts
        // the player activity.
        tapFirstRow(activity, R.id.highlight_play_button)

        // Robolectric records started activities without launching them, so the player is built
        // from this intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HighlightsPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(HighlightsPlayerActivity::class.java, intent).setup().get()
        // A longer run of about two seconds gives the player time to load its list and prepare.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val view = player.findViewById<androidx.media3.ui.PlayerView>(R.id.highlight_player_local_view)!!
        // A swipe takes the next clip from the player's list, which the stand-in's answer fills.
        val list = player.findViewById<RecyclerView>(R.id.highlight_player_data_list)!!
        // Swiping needs a next clip, so the test waits for at least two entries.
        waitFor { list.adapter!!.itemCount.takeIf { it > 1 } }
        // The first clip is compared only once the player is READY.
        waitFor { view.player!!.takeIf { it.playbackState == Player.STATE_READY } }
        // The clip's name is the last URI path segment, for example 1001.m3u8.
        fun playing() = view.player!!.currentMediaItem!!.localConfiguration!!.uri!!.lastPathSegment

        assertEquals("1001.m3u8", playing())
        // Keeps the clip from before the swipe and polls until another plays, so a swipe that
        // changes nothing times out in waitFor rather than passing.
        fun swipeAndWait(up: Boolean): String? { val before = playing(); swipe(player, up); return waitFor { playing().takeIf { it != before } } }
        // Swiping up advances from 1001 to 1002; swiping down returns to 1001.
        assertEquals("1002.m3u8", swipeAndWait(up = true))
        assertEquals("1001.m3u8", swipeAndWait(up = false))
        assertEquals("Gol 1:0", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.highlight_title)!!.text.toString())
    }

    @Test
    fun refusedHighlightsShowUnavailable() {
        // An unpaid account: its package carries no highlights.
        login()
        val activity = Robolectric.buildActivity(HighlightActivity::class.java).setup().get()
        idle(activity)
        // Polls until the unavailable view is visible; the container is then expected hidden.
        waitFor { activity.findViewById<View>(R.id.highlights_unavailable)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.highlights_container)!!.visibility)
    }

    @Test
    fun backLeavesOneLevelAtATimeThenClosesAlsoAfterARecreate() {
        login()
        server.state.accounts["demo"]!!.paid = true
        val controller = Robolectric.buildActivity(HighlightActivity::class.java).setup()
        idle(controller.get())
        tapFirstRow(controller.get())
        // recreate destroys the activity and rebuilds it from saved state, so the level opened by
        // the tap must survive the rebuild.
        controller.recreate()
        val activity = controller.get()
        idle(activity)
        // A sports fragment restored and added again would show up twice here.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is HighlightsSportsFragment })
        // The first back leaves the opened level and keeps the activity; the second finishes it.
        activity.onBackPressed()
        idle(activity)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
