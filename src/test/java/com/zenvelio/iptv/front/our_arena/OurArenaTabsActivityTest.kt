package com.zenvelio.iptv.front.our_arena

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Our Arena from its tabs screen: a team's page lists only that team's events. */
@RunWith(RobolectricTestRunner::class)
class OurArenaTabsActivityTest : BackendTest() {

    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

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
