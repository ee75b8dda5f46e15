package com.zenvelio.iptv.front.our_arena

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaPlayerActivity
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/**
 * Our Arena from its tabs screen, as the drawer opens it: rows open the players (the live one plays on
 * and jumps back), the Teams tab keeps favourites and opens a team, a future event's bell asks for
 * exact alarms and then sets the reminder, a tapped filter chip narrows the events, and the
 * Favourites tab empties with its last un-star.
 */
@RunWith(RobolectricTestRunner::class)
class OurArenaTabsActivityTest : BackendTest() {

    /**
     * Builds a MeasureSpec that forces exactly size pixels, so the decor view gets a fixed
     * phone-sized frame.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun idle(activity: Activity) {
        // Fifty rounds with 20 ms real sleeps let results from other threads reach the main looper
        // before the next round drains it.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // An explicit measure and layout after idling makes the lists bind rows for data that just
        // arrived, so findViewHolderForAdapterPosition can find them.
        activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
    }

    /**
     * The returned activity is already idled and laid out, so its lists are ready to query.
     */
    private fun open() = Robolectric.buildActivity(OurArenaTabsActivity::class.java).setup().get().also { idle(it) }

    private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)!!

    private fun row(activity: Activity, id: Int, position: Int = 0): View {
        // Scrolls first because a view holder exists only for a laid-out position; position 4 in
        // the Teams list, for example, may sit outside the first screen.
        list(activity, id).scrollToPosition(position)
        idle(activity)
        // The !! fails the test if the row is still unbound after scrolling and idling.
        return list(activity, id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapTab(activity: Activity, id: Int, position: Int) {
        // Clicks the tab's own view instead of calling select(), so the tab's click handling runs.
        activity.findViewById<TabLayout>(id)!!.getTabAt(position)!!.view.performClick()
        idle(activity)
    }

    @Test
    fun playedAndLiveRowsOpenTheirPlayers() {
        login()
        server.state.accounts["demo"]!!.paid = true
        val arena = open()
        // Tab 0's first row must open OurArenaPlayerActivity and tab 1's first row must open
        // OurArenaLivePlayerActivity.
        for ((tab, screen) in listOf(0 to OurArenaPlayerActivity::class.java, 1 to OurArenaLivePlayerActivity::class.java)) {
            tapTab(arena, R.id.our_arena_events_tab_layout, tab)
            row(arena, R.id.our_arena_events_list).performClick()
            // nextStartedActivity pops the intent the row's click started; the launch is only
            // recorded, so the player screen is built from that intent below.
            val intent = shadowOf(arena).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            val player = Robolectric.buildActivity(screen, intent).setup().get()
            idle(player)
            val playing = player.findViewById<PlayerView>(R.id.our_arena_player_local_view)!!.player!!
            waitFor { playing.takeIf { it.playbackState == Player.STATE_READY } }
            val eventId = if (tab == 0) 1 else 2
            assertTrue(playing.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/hls/arena/$eventId"))
            if (tab == 1) {
                // The match is on now: its player is still READY past the playlist's first 12 s.
                repeat(32) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) }
                waitFor { playing.takeIf { it.playbackState == Player.STATE_READY } }
                // A double tap on the left jumps back: the time-shifted URL gets ready instead of failing and reloading.
                val left = player.findViewById<View>(R.id.player_double_tap_left)!!
                // Two taps make the double tap: 100 ms pass after the first, then 400 ms pass with
                // no further tap.
                for (pause in listOf(100L, 400L)) {
                    val time = SystemClock.uptimeMillis()
                    // Each tap is a DOWN and then an UP 50 ms later at the same point near the
                    // view's top-left corner.
                    left.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
                    left.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pause))
                }
                // The view is read again because after the jump back it may hold a different
                // player than playing.
                val view = player.findViewById<PlayerView>(R.id.our_arena_player_local_view)!!
                waitFor { view.player!!.takeIf { it.playbackState == Player.STATE_READY } }
                assertTrue(view.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/hls/arena/2_timeshift-"))
            }
        }
    }

    @Test
    fun teamsTabKeepsAFavouriteAndOpensTheTeam() {
        login()
        val first = open()
        // The Teams choice made on this first activity is what the second open() relies on.
        first.findViewById<View>(R.id.menu_teams)!!.performClick()
        idle(first)
        // takeIf keeps waiting while the list is still empty; six teams must then be listed.
        assertEquals(6, waitFor { list(first, R.id.our_arena_teams_list).adapter?.itemCount?.takeIf { it > 0 } })

        // A later open comes back to the Teams tab.
        val arena = open()
        // Stars the team at position 4; tab 1 of the teams tabs must then list that team alone.
        row(arena, R.id.our_arena_teams_list, 4).findViewById<View>(R.id.our_arena_favorite_button)!!.performClick()
        idle(arena)
        tapTab(arena, R.id.our_arena_teams_tab_layout, 1)
        waitFor { list(arena, R.id.our_arena_teams_list).adapter!!.itemCount.takeIf { it == 1 } }
        row(arena, R.id.our_arena_teams_list).performClick()

        val intent = shadowOf(arena).nextStartedActivity
        // The details screen gets its team from the intent the row's click started.
        val details = Robolectric.buildActivity(OurArenaTeamDetailsActivity::class.java, intent).setup().get()
        idle(details)
        assertEquals("ŽKK Zvezdara", details.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        assertEquals(1, waitFor { list(details, R.id.our_arena_team_events_list).adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun theReminderBellAsksForExactAlarmsAndSetsTheAlarmOnceAllowed() {
        login()
        // With exact alarms refused, the bell must ask for the permission instead of scheduling.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // The controller is kept so the return from settings can be played back with pause and
        // resume.
        val screen = Robolectric.buildActivity(OurArenaTabsActivity::class.java).setup()
        val arena = screen.get().also { idle(it) }
        // Tab 2 lists the coming events, whose rows carry the reminder bell.
        tapTab(arena, R.id.our_arena_events_tab_layout, 2)
        row(arena, R.id.our_arena_events_list).findViewById<View>(R.id.our_arena_event_notification)!!.performClick()
        idle(arena)
        val asked = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(arena.getString(R.string.schedule_alarm_rationale), asked.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button sends the user to the system page for exact alarms.
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(arena)
        val settings = shadowOf(arena).nextStartedActivity
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.action)
        // The request names this app's package, so settings opens this app's own switch.
        assertEquals("package:${arena.packageName}", settings.dataString)

        // Back from the settings with exact alarms allowed, the reminder's alarm is set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The pending reminder must be set on this resume, now that the shadow allows exact
        // alarms.
        screen.pause().resume()
        idle(arena)
        val alarm = shadowOf(arena.application.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm's PendingIntent carries the event id, and event 3 is the event listed on tab
        // 2.
        assertEquals(3, shadowOf(alarm.operation!!).savedIntent.getIntExtra("our_arena_event_id", -1))
    }

    @Test
    fun aTappedFilterChipNarrowsTheEvents() {
        login()
        val arena = open()
        val sports = arena.findViewById<TabLayout>(R.id.our_arena_activity_tab_layout)!!
        // Labels live in each tab's custom view, so they are read from its tabText view rather
        // than from the tab's text.
        val tabLabels = (0 until waitFor { sports.tabCount.takeIf { it > 0 } }).map { sports.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText)!!.text.toString() }
        assertEquals(listOf("All channels", "Football", "Basketball"), tabLabels)
        assertEquals(2, waitFor { list(arena, R.id.our_arena_events_list).adapter?.itemCount?.takeIf { it > 0 } })

        // performIdentifierAction runs the filter item's handler without opening any menu.
        arena.findViewById<Toolbar>(R.id.our_arena_activity_toolbar)!!.menu.performIdentifierAction(R.id.our_arena_filter, 0)
        idle(arena)
        val dialog = arena.filterDialog!!.dialog as AlertDialog
        // Collects every chip of a group in order, so both labels and clicks use the chips the
        // dialog built.
        fun chips(id: Int) = dialog.findViewById<ChipGroup>(id)!!.let { group -> (0 until group.childCount).map { group.getChildAt(it) as Chip } }
        // The chips are filled only after their data loads; ifEmpty { null } keeps waitFor trying
        // until they exist.
        assertEquals(listOf("All channels", "Seniors", "Juniors"), waitFor { chips(R.id.our_arena_age_chips).ifEmpty { null } }.map { it.text.toString() })
        assertEquals(listOf("All channels", "First league", "Second league", "KLS"), waitFor { chips(R.id.our_arena_league_chips).ifEmpty { null } }.map { it.text.toString() })

        // single fails the test if there is no Women chip or more than one.
        chips(R.id.our_arena_genre_chips).single { it.text == "Women" }.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(arena)
        val events = list(arena, R.id.our_arena_events_list)
        // The Women filter must leave exactly one event, whose home team is checked next.
        waitFor { events.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals("ŽKK Zvezdara", row(arena, R.id.our_arena_events_list).findViewById<TextView>(R.id.our_arena_team_home_name)!!.text.toString())

        // No favourite events yet: the empty list says so.
        tapTab(arena, R.id.our_arena_events_tab_layout, 3)
        // takeIf { it.isShown } turns a hidden text into the string "null", so this assertion also
        // proves the text is visible.
        assertEquals("No items to display.", arena.findViewById<TextView>(R.id.our_arena_events_empty_text)!!.takeIf { it.isShown }?.text.toString())

        // A starred event is the tab's one row; un-starred there, the tab is empty again.
        tapTab(arena, R.id.our_arena_events_tab_layout, 0)
        // Starring on tab 0 is what must make this event the single row of the favourites tab, tab
        // 3.
        row(arena, R.id.our_arena_events_list).findViewById<View>(R.id.our_arena_event_favorite)!!.performClick()
        idle(arena)
        tapTab(arena, R.id.our_arena_events_tab_layout, 3)
        waitFor { events.adapter!!.itemCount.takeIf { it == 1 } }
        // Un-starring on the favourites tab itself must remove the row there.
        row(arena, R.id.our_arena_events_list).findViewById<View>(R.id.our_arena_event_favorite)!!.performClick()
        idle(arena)
        waitFor { events.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals("No items to display.", arena.findViewById<TextView>(R.id.our_arena_events_empty_text)!!.takeIf { it.isShown }?.text.toString())
    }
}
