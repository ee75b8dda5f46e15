package com.zenvelio.iptv.front.vod

import android.os.Looper
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.front.vod.adapters.VodCompactListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VodListSearchTest {

    @Test
    fun searchKeepsMatchingTitlesAndAnEmptyQueryRestoresAll() {
        val adapter = VodCompactListAdapter { }
        adapter.updateDataWith(listOf(VodItem(itemId = 1, title = "The Matrix"), VodItem(itemId = 2, title = "Heat"), VodItem(itemId = 3)))

        fun search(query: String): Int {
            var done = false
            adapter.filter.filter(query) { done = true }
            while (!done) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return adapter.itemCount
        }

        assertEquals(1, search(" MATRIX "))
        assertEquals(0, search("casablanca"))
        assertEquals(3, search(""))
    }
}
