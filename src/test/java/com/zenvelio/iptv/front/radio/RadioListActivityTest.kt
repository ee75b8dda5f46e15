package com.zenvelio.iptv.front.radio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The radio screen against the backend stand-in: tabs, a station playing, favourites toggled and kept. */
@RunWith(RobolectricTestRunner::class)
class RadioListActivityTest : BackendTest() {

    /** The loading screen's pulse restarts itself each frame, so frames run only as the clock is moved. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun idle(activity: RadioListActivity) {
        // 50 steps of 20 ms move the clock one second in all, and frames run as it moves.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        // measure(0, 0) passes UNSPECIFIED specs, because 0 encodes that mode with size 0; the
        // layout then fixes the list at 1080 by 1920.
        activity.findViewById<RecyclerView>(R.id.radio_list)!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun groupsShowAsTabsAndAPaidStationPlays() {
        login()
        server.state.accounts["demo"]!!.paid = true
        val activity = Robolectric.buildActivity(RadioListActivity::class.java).setup().get()
        idle(activity)
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.radio_activity_tab_layout)!!
        assertEquals(3, waitFor { tabs.tabCount.takeIf { it > 0 } })

        // Tab 1 is the first real group; tab 0 is favourites.
        tabs.getTabAt(1)!!.select()
        idle(activity)
        val list = activity.findViewById<RecyclerView>(R.id.radio_list)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.radio_play_button)!!.performClick()
        idle(activity)
        // The adapter's currentList carries the row's state after the click, not just its view.
        assertTrue((list.adapter as RadioListAdapter).currentList[0].playing)
        // The list keeps the screen on while a station plays.
        assertTrue(list.keepScreenOn)
    }

    /** Real drawing, as on a device: the favourite icon is told apart by its pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun favouritesOfTwoStationsToggleAndTheListRedraws() {
        login()
        val activity = Robolectric.buildActivity(RadioListActivity::class.java).setup().get()
        idle(activity)
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.radio_activity_tab_layout)!!.getTabAt(1)!!.select()
        idle(activity)
        val list = activity.findViewById<RecyclerView>(R.id.radio_list)!!
        fun favourite(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.radio_favorite_button)!!
        // Clicks 0, 1, 0: station 0 is starred and then un-starred, while station 1 stays starred,
        // so the two rows must now differ.
        for (position in listOf(0, 1, 0)) {
            favourite(position).performClick()
            idle(activity)
        }

        // Native graphics mode makes draw produce real pixels in this bitmap.
        val screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(screen))
        // Samples the centre of each button; its parent's top is added because the button's top is
        // relative to its row, while the bitmap holds the whole list.
        fun shown(position: Int) = favourite(position).let { screen.getPixel(it.left + it.width / 2, (it.parent as android.view.View).top + it.top + it.height / 2) }
        // Row 0 must show the un-starred colour and row 1 the starred one.
        assertEquals(listOf(0xFF969696.toInt(), 0xFFE63946.toInt()), listOf(shown(0), shown(1)))

        val again = Robolectric.buildActivity(RadioListActivity::class.java).setup().get()
        idle(again)
        // A new activity loads the groups again, so the favourite must have been stored rather
        // than held by the first screen.
        val favourites = waitFor { again.groups.firstOrNull { it.id == Int.MAX_VALUE } }
        assertEquals(listOf("Radio Rock"), favourites.radios.map { it.name })
    }

    @Test
    fun fewerThanTwoGroupsOpensBilling() {
        (server.state.data["radio_groups"] as MutableList<*>).clear()
        login()
        val activity = Robolectric.buildActivity(RadioListActivity::class.java).setup().get()
        idle(activity)
        assertEquals(BillingPackageActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)
    }
}
