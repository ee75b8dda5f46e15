/*
 * Runs HomeActivity under Robolectric against the BackendTest server. It covers the served advert
 * rows, a link advert whose tap starts a VIEW intent, and a stale session that leads to
 * LoaderActivity. rowAt polls until the advert list has bound the wanted row, and open builds and
 * resumes a fresh activity each time.
 */
package com.zenvelio.iptv.front.home

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.loader.LoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home against the backend stand-in: advert rows, a link advert, and the session checks that log out. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : BackendTest() {


    private fun open() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun rowAt(home: HomeActivity, position: Int) = waitFor {
        // The as? cast yields null for an unbound or other holder type, which keeps waitFor
        // polling.
        home.binding.content.advertsList.findViewHolderForAdapterPosition(position) as? RowAdvertsAdapter.AdvertisementViewHolder
    }

    @Test
    fun showsTheAdvertRowsFromTheServer() {
        login()
        val home = open()
        val row = rowAt(home, 0)
        // The server data gives two rows, the first titled Preporuka and holding three images.
        assertEquals(2, home.binding.content.advertsList.adapter!!.itemCount)
        assertEquals("Preporuka", row.binding.advertSectionText.text.toString())
        assertEquals(3, row.binding.imagesRow.adapter!!.itemCount)
    }

    @Test
    fun aLinkAdvertOpensTheBrowser() {
        @Suppress("UNCHECKED_CAST")
        val bet = ((server.state.data["adverts"] as List<Json>)[1]["adverts"] as List<MutableMap<String, Any?>>)[0]
        bet["action_type"] = 0L
        login()
        val home = open()
        // The first child of the images row is itself a RecyclerView of adverts.
        val pager = rowAt(home, 1).binding.imagesRow.getChildAt(0) as RecyclerView
        val advert = waitFor { pager.findViewHolderForAdapterPosition(0) }.itemView
        // Each odd's value stands apart from the next odd's label.
        assertTrue(advert.findViewById<View>(R.id.advert_start_container)!!.right < advert.findViewById<View>(R.id.advert_middle_container)!!.left)
        // A real down and up at (1, 1) send the tap through the view's touch handling rather than
        // performClick.
        advert.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        advert.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://bets.example/", browser.dataString)
    }

    @Test
    fun anExpiredSessionLogsOut() {
        // Stores a stale sid without calling login, so the home screen's session check fails and
        // starts LoaderActivity.
        prefs.setSid("stale", "stale")
        val home = open()
        val loader = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(LoaderActivity::class.java.name, loader.component?.className)
    }
}

/**
 * Decoded JSON objects in the server's data map, used by the casts in the link advert test.
 */
private typealias Json = Map<String, Any?>
