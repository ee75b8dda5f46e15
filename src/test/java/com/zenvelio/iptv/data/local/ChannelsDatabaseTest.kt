/*
 * Works each DAO of ChannelsDatabase directly, inserting rows and reading them back through its
 * queries and relations. The database is rebuilt with destructive migration and main-thread
 * queries, and close() clears all tables first so each test starts empty. The last test goes
 * through OurArenaLocalDataSourceImpl, whose calls return the stored id list after each change.
 */
package com.zenvelio.iptv.data.local

import androidx.room.Room
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.our_arena.OurArenaLocalDataSourceImpl
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.channel.FavoriteChannel
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.models.vod.VodHomeGroup
import com.zenvelio.iptv.data.models.vod.movies.Movie
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The app's Room database through its hand-kept DAO _Impl classes.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelsDatabaseTest {
    private lateinit var db: ChannelsDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ChannelsDatabase::class.java, "app-channels-db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.clearAllTables()
        db.close()
    }

    @Test
    fun channelsGroupsAndFavourites() {
        val groups = db.getChannelGroupsDao()
        groups.insert(listOf(ChannelGroup(1, "News", VodGroupContentType.NORMAL), ChannelGroup(2, "Adult", VodGroupContentType.ADULT)))
        assertEquals(listOf(1, 2), groups.allGroups!!.map { it.id })
        // allButAdult leaves out the group whose content type is ADULT.
        assertEquals(listOf("News"), groups.allButAdult!!.map { it.name })

        val channels = db.getChannelDao()
        channels.insert(listOf(Channel(10, "One", groupId = 1, position = 2), Channel(11, "Two", groupId = 1, position = 1)))
        // Channels are returned by position, not by id or insert order: 11 has position 1 and 10
        // has position 2.
        assertEquals(listOf(11, 10), channels.findChannelsForGroup(1)!!.map { it.id })

        val favourites = db.getFavoriteChannelDao()
        favourites.insert(FavoriteChannel(10, 1))
        assertEquals(FavoriteChannel(10, 1), favourites.findBy(10, 1))
        favourites.delete(FavoriteChannel(10, 1))
        assertTrue(favourites.allFavorites!!.isEmpty())

        groups.deleteAllGroups()
        assertTrue(groups.allGroups!!.isEmpty())
    }

    @Test
    fun epgIsRelatedToItsSyncRowByChannelId() {
        val start = Date(1_700_000_000_000)
        db.getChannelEpgSyncDataDao().insert(ChannelEpgSyncData(7, "Seven", start))
        db.getChannelEpgProgrammeDao().insert(listOf(
            ChannelEpgProgramme(id = 1, title = "A", start = start, stop = Date(start.time + 60_000), channelName = "Seven", channelId = 7),
            ChannelEpgProgramme(id = 2, title = "B", channelName = "Eight", channelId = 8)
        ))

        // The relation joins programmes to the sync row by channel id, so programme B for channel
        // 8 is left out.
        val withProgrammes = db.getChannelEpgSyncDataDao().getChannelEpgSyncWithProgrammes(7)!!.single()
        assertEquals(start, withProgrammes.data.synced)
        assertEquals(listOf("A"), withProgrammes.playlists.map { it.title })
        // durationInSeconds comes from stop minus start: 60_000 ms gives 60.
        assertEquals(60, withProgrammes.playlists.single().durationInSeconds)

        // deleteEpgFor returns the number of rows removed, and only programme 2 (as a Long id)
        // remains.
        assertEquals(1, db.getChannelEpgProgrammeDao().deleteEpgFor(7, "Seven"))
        assertEquals(listOf(2L), db.getChannelEpgProgrammeDao().allProgrammes!!.map { it.id })
    }

    @Test
    fun moviesKeepHomeGroupAndUserState() {
        val movies = db.getMovieDao()
        movies.insert(listOf(
            Movie(movieId = 1, title = "Home", vodGroupCategory = VodGroupCategory.DOMESTIC, vodHomeGroup = VodHomeGroup.HOME),
            Movie(movieId = 2, title = "Other", vodGroupCategory = VodGroupCategory.ADULT)
        ))
        assertEquals(VodHomeGroup.HOME, movies.findMovieBy(1)!!.vodHomeGroup)
        // The category is passed in its received string form, and the query leaves out movie 2,
        // which is in the ADULT category.
        assertEquals(listOf(1), movies.getAllMoviesBut(VodGroupCategory.ADULT.toReceivedString())!!.map { it.movieId })

        // Setting favorite and a lastPlayTime of 30 puts movie 2 in both the favorites list and
        // the in-watch list.
        movies.update(movies.findMovieBy(2)!!.copy(favorite = true, lastPlayTime = 30))
        assertEquals(listOf(2), movies.favorites!!.map { it.movieId })
        assertEquals(listOf(2), movies.moviesInWatch!!.map { it.movieId })
        movies.delete(movies.findMovieBy(2)!!)
        assertNull(movies.findMovieBy(2))
    }

    @Test
    fun seasonsAndEpisodes() {
        db.getTvSeasonDao().insert(TvShowSeason(seasonId = 5, showId = 3, seasonNumber = 1))
        db.getTvEpisodeDao().insert(listOf(
            TvShowEpisode(episodeId = 2, showId = 3, title = "Second", seasonId = 5, episodeNumber = 2, ageRating = "12"),
            TvShowEpisode(episodeId = 1, showId = 3, title = "First", seasonId = 5, episodeNumber = 1)
        ))
        // The episodes are inserted as 2 then 1 but come back ordered First then Second.
        assertEquals(listOf("First", "Second"), db.getTvEpisodeDao().findEpisodesForSeason(5)!!.map { it.title })
        assertEquals("12", db.getTvEpisodeDao().findOne(2)!!.ageRating)
        assertEquals(2, db.getTvSeasonDao().getSeasonWithEpisodes()!!.single().episodes.size)
    }

    @Test
    fun radiosAndPlayingFlag() {
        val radios = db.getRadioDao()
        radios.insert(listOf(Radio(1, "R1", groupId = 4, playing = true), Radio(2, "R2", groupId = 4)))
        // Only radio 1 was inserted with playing true, so it is the only one returned.
        assertEquals(listOf(1), radios.playingRadios(true)!!.map { it.id })
        assertEquals("R2", radios.findBy(2, 4)!!.name)
        radios.deleteAll()
        assertTrue(radios.allRadios!!.isEmpty())
    }

    @Test
    fun ourArenaFavouritesAreStoredAsIds() = runBlocking {
        val source = OurArenaLocalDataSourceImpl(db)
        // Each call returns the full favourite list after the change. Adding 9 gives [9], null for
        // team 4 leaves [9] unchanged, false for 9 empties it, and notification events are a
        // separate list.
        assertEquals(listOf(9), source.updateFavoriteTeam(9, true))
        assertEquals(listOf(9), source.updateFavoriteTeam(4, null))
        assertEquals(emptyList<Int>(), source.updateFavoriteTeam(9, false))
        assertEquals(listOf(3), source.updateNotificationEvent(3, true))
    }
}
