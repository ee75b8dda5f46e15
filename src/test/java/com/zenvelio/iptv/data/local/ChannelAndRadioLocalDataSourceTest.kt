/*
 * Each test opens a named Room database on the Robolectric app, with main-thread queries allowed
 * because the tests call DAOs and sources directly. The local data sources are built around that
 * database, and their results are checked both through what they return and through the DAOs.
 * close() clears every table before closing, so each test starts from empty tables even if the
 * database file remains.
 */
package com.zenvelio.iptv.data.local

import androidx.room.Room
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.channel.ChannelLocalDataSourceImpl
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.radio.RadioLocalDataSourceImpl
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * Channel and radio local data sources: favourite toggles show in the Favorites group that leads
 * the list, and a channel's EPG is cached with the time it was synced.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelAndRadioLocalDataSourceTest {
    private lateinit var db: ChannelsDatabase

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        db = Room.databaseBuilder(app, ChannelsDatabase::class.java, "app-channels-db").allowMainThreadQueries().build()
    }

    @After
    fun close() {
        db.clearAllTables()
        db.close()
    }

    @Test
    fun channelFavouriteToggles() = runBlocking {
        val source = ChannelLocalDataSourceImpl(db, Prefs(RuntimeEnvironment.getApplication()))
        val group = ChannelGroup(1, "News")
        val channel = Channel(10, "One", groupId = 1)
        db.getChannelGroupsDao().insert(group)
        db.getChannelDao().insert(channel)

        // The first call adds the favourite, and the Favorites group with id Int.MAX_VALUE comes
        // first in the result, holding channel 10.
        val added = source.updateFavorite(channel, group, false) as DataResource.Success
        assertEquals(Int.MAX_VALUE, added.body.first().id)
        assertEquals(listOf(10), added.body.first().channels.map { it.id })

        // The same call with the same arguments removes the favourite again, because
        // updateFavorite toggles.
        val removed = source.updateFavorite(channel, group, false) as DataResource.Success
        assertEquals(emptyList<Int>(), removed.body.first { it.id == Int.MAX_VALUE }.channels.map { it.id })
        // The row is also gone from the favourites table, not just from the returned groups.
        assertEquals(emptyList<Int>(), db.getFavoriteChannelDao().allFavorites!!.map { it.channelId })
    }

    @Test
    fun epgIsCachedPerChannel() {
        val source = ChannelLocalDataSourceImpl(db, Prefs(RuntimeEnvironment.getApplication()))
        // The programme lasts one hour, since 3_600_000 ms is added to the fixed start.
        val synced = Date(1_700_000_000_000)
        val programme = ChannelEpgProgramme(id = 1, title = "A", start = synced, stop = Date(synced.time + 3_600_000), channelId = 7)

        val cached = source.saveEpgFor(ChannelEpgSyncData(7, "Seven", synced, listOf(programme))) as DataResource.Success
        assertEquals(listOf("A"), cached.body.values.flatten().map { it.title })
        assertEquals(synced, source.getSyncedTimeFor(7))
        // Channel 8 was never synced, so its synced time is null.
        assertEquals(null, source.getSyncedTimeFor(8))
    }

    @Test
    fun radioFavouriteIsSaved() = runBlocking {
        val source = RadioLocalDataSourceImpl(db)
        db.getRadioGroupDao().insert(RadioGroup(4, "Pop", arrayListOf()))
        db.getRadioDao().insert(Radio(1, "R1", groupId = 4))

        // Marking radio 1 as a favourite puts it both in the leading favourites group and in its
        // own Pop group at index 1.
        val groups = source.update(Radio(1, "R1", groupId = 4, favorite = true), 0) as DataResource.Success
        assertEquals(listOf(1), groups.body.first().radios.map { it.id })
        assertEquals(listOf(1), groups.body[1].radios.map { it.id })
    }
}
