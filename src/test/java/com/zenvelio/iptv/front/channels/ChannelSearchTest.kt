/*
 * SearchChannelsAdapter filtering and its playing marker are checked inside a real RecyclerView in
 * a Robolectric activity. updateChannels loads three channels with the third as current.
 * markedRows filters with findText, forces a measure and layout at 480 by 800 so rows are bound,
 * then reads each child's playing indicator.
 */
package com.zenvelio.iptv.front.channels

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.front.channels.search.SearchChannelsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelSearchTest {

    @Test
    fun searchKeepsMatchingChannelsAndThePlayingMarkerOnTheSelectedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = SearchChannelsAdapter { _, _ -> }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val channels = listOf("Prva TV", "Arena Sport 1", "Arena Sport 2").mapIndexed { i, name -> Channel(id = i, name = name) }
        adapter.updateChannels(channels, channels[2])

        fun markedRows(text: String?): List<Boolean> {
            adapter.findText(text)
            // The list has no child rows to read until it has been measured and laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.channel_simple_playing_indicator)!!.visibility == View.VISIBLE }
        }

        // With null, all three rows show and only the third is marked. "Sport" keeps the two Arena
        // rows, with the second marked, so the marker follows the channel, not the position.
        // "sport" matches nothing, so matching is case-sensitive.
        assertEquals(listOf(false, false, true), markedRows(null))
        assertEquals(listOf(false, true), markedRows("Sport"))
        assertEquals(emptyList<Boolean>(), markedRows("sport"))
    }
}
