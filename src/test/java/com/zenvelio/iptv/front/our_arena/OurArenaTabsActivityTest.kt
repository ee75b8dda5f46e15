package com.zenvelio.iptv.front.our_arena

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Our Arena screens: a league chosen in the filter dialog reaches the event list, reset lifts
 * it, and a team's page lists only that team's events.
 */
@RunWith(RobolectricTestRunner::class)
class OurArenaTabsActivityTest : BackendTest() {

    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun filterChosenInTheDialogReachesTheEventList() {
        login()
        val activity = Robolectric.buildActivity(OurArenaTabsActivity::class.java).setup().get()
        idle()
        val shown = { activity.findViewById<RecyclerView>(R.id.our_arena_events_list)!!.adapter!!.itemCount }
        assertTrue(shown() > 0)

        fun filter(button: Int, league: Int? = null) {
            shadowOf(activity).clickMenuItem(R.id.our_arena_filter)
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("OurArenaFilterDialog") as OurArenaFilterDialog
            league?.let { dialog.leagueChips!!.check(it) }
            idle()
            (dialog.dialog as AlertDialog).getButton(button).performClick()
            idle()
        }
        filter(DialogInterface.BUTTON_POSITIVE, league = 2)
        assertEquals(0, shown())
        filter(DialogInterface.BUTTON_NEUTRAL)
        assertTrue(shown() > 0)
    }

    @Test
    fun teamDetailsListTheTeamsOwnEvents() {
        login()
        val host = Robolectric.buildActivity(OurArenaTabsActivity::class.java).setup().get()
        Navigation.navigateToOurArenaTeamDetailsActivity(host, OurArenaTeamResponse(id = 5, name = "ŽKK Zvezdara"))
        val details = Robolectric.buildActivity(OurArenaTeamDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        assertEquals("ŽKK Zvezdara", details.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        assertEquals(1, details.findViewById<RecyclerView>(R.id.our_arena_team_events_list)!!.adapter!!.itemCount)
    }
}
