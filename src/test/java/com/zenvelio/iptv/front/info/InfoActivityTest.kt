/*
 * Checks that InfoActivity shows the demo account's user name once its data has loaded. It also
 * checks that the drawer's contact item leads to ContactSupportActivity, which shows support
 * texts, an e-mail and per-country numbers, and whose TV item starts MainActivity. Started
 * activities are only recorded, so each next screen is built from the intent shadowOf returns.
 */
package com.zenvelio.iptv.front.info

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.contact.ContactSupportActivity
import com.zenvelio.iptv.front.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest : BackendTest() {

    @Test
    fun accountPageShowsTheStandInAccount() {
        login()
        val activity = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        // Polls for up to ten seconds until cachedData.info is set, sleeping 50 ms between looper
        // runs.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.cachedData.info == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // One last run after info arrives lets the posted view updates execute before the texts
        // are read.
        ShadowLooper.idleMainLooper()

        assertEquals("demo", activity.findViewById<TextView>(R.id.accountInfoUserText)!!.text.toString())
        assertEquals("demo", activity.prefs.username)
    }

    @Test
    fun contactFromTheDrawerShowsTheSupportTextsAndNumbersByCountry() {
        login()
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        info.onNavigationItemSelected(RoboMenuItem(R.id.menu_contact))
        val contact = Robolectric.buildActivity(ContactSupportActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        // ifEmpty turns a blank text into null, so waitFor keeps polling until the e-mail is
        // filled.
        val email = waitFor { contact.findViewById<TextView>(R.id.country_support_email)!!.text.toString().ifEmpty { null } }
        assertEquals("Call our Arena TV support", contact.findViewById<TextView>(R.id.country_support_text)!!.text.toString())
        assertEquals("E-mail our support: ${contact.cachedData.info!!.email}", email)

        val list = contact.findViewById<RecyclerView>(R.id.country_support_list)!!
        waitFor { list.adapter?.takeIf { it.itemCount > 0 } }
        // A raw 2000 carries no mode bits and is read as an UNSPECIFIED measure spec; the layout
        // that follows binds the rows.
        list.measure(2000, 2000)
        list.layout(0, 0, 2000, 2000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Srbija", first.findViewById<TextView>(R.id.country_name)!!.text.toString())
        assertEquals("+381 11 1234567", first.findViewById<TextView>(R.id.country_phone_number_one)!!.text.toString())

        // The drawer's TV item on the contact screen leaves for MainActivity.
        contact.onNavigationItemSelected(RoboMenuItem(R.id.menu_tv))
        assertEquals(MainActivity::class.java.name, shadowOf(contact).nextStartedActivity.component!!.className)
    }
}
