package com.zenvelio.iptv.front.info

import android.widget.TextView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest : BackendTest() {

    @Test
    fun accountPageShowsTheStandInAccount() {
        login()
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.cachedData.info == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper()

        assertEquals("demo", activity.findViewById<TextView>(R.id.accountInfoUserText)!!.text.toString())
        assertEquals("demo", activity.prefs.username)
    }
}
