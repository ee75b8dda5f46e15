/*
 * VodLocalDataSourceImpl is checked as it parses a positional JSON catalogue into Room and reads
 * it back. Each test gets a fresh ChannelsDatabase from open, and close clears and closes it, so
 * stored rows never carry over between tests. Tests build the catalogue from row cells, pass it as
 * an OkHttp ResponseBody to parseAndStoreData, and read the results through getFavoriteVodItems or
 * getTvShowSeasonsBy. The tests centre on a second parse merging with what is stored rather than
 * replacing it.
 */
package com.zenvelio.iptv.data.local.vod

import androidx.room.Room
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.models.vod.VodContentType
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The VOD catalogue merge and show reads of VodLocalDataSourceImpl over the real database.
 */
@RunWith(RobolectricTestRunner::class)
class VodLocalDataSourceTest {
    private lateinit var db: ChannelsDatabase
    private lateinit var source: VodLocalDataSourceImpl

    /** A positional catalogue row with the given index → value pairs. */
    private fun row(vararg cells: Pair<Int, Any>) = JSONArray().apply {
        // Every row gets cells 0 to 23 as JSON nulls first, so put(i, v) overwrites a cell instead
        // of padding the array. A row built with only 3 to 1 still has 24 cells, with index 3 set
        // and the rest null.
        for (i in 0..23) put(org.json.JSONObject.NULL)
        cells.forEach { (i, v) -> put(i, v) }
    }

    /**
     * There are two groups, each shaped [name, rows, 0, n]. The first holds one row, "Movie" with
     * 1 in cell 3. The second holds rows with 3, 5 and 7 in cell 3. Cell 13 of the row with 5
     * holds 3, and cell 13 of the row with 7 holds 5. getTvShowSeasonsBy(3) is expected to find
     * one season holding "Pilot".
     */
    private val catalogue = JSONArray().apply {
        put(JSONArray().put("Action").put(JSONArray().put(row(0 to "Movie", 3 to 1, 14 to 0, 20 to "vod", 21 to 1))).put(0).put(0))
        put(JSONArray().put("Strane serije").put(JSONArray()
            .put(row(0 to "Show", 3 to 3, 14 to 1))
            .put(row(3 to 5, 13 to 3, 14 to 2, 17 to 1))
            .put(row(0 to "Pilot", 3 to 7, 13 to 5, 14 to 3, 17 to 1, 18 to 1, 22 to 3))).put(0).put(1))
    }.toString()

    @Before
    fun open() {
        // The database is named and allows main-thread queries, so the suspend calls inside
        // runBlocking can reach Room on the test thread. clearAllTables in close empties it before
        // the next test reopens the same name.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ChannelsDatabase::class.java, "app-channels-db")
            .allowMainThreadQueries()
            .build()
        source = VodLocalDataSourceImpl(db)
    }

    @After
    fun close() {
        db.clearAllTables()
        db.close()
    }

    @Test
    fun catalogueMergeKeepsFavouritesAndHomeItems() = runBlocking {
        // Only the first group's row sets cells 20 and 21, and the expected recommendations are
        // just its title.
        val first = source.parseAndStoreData(catalogue.toResponseBody()) as DataResource.Success
        assertEquals(listOf("Movie"), first.body.recommendations.map { it.title })

        source.updateFavorite(true, 1, VodContentType.MOVIES)
        // Parsing the same catalogue again after marking movie 1 as a favourite must keep the
        // flag, so the favourites come back as [1].
        source.parseAndStoreData(catalogue.toResponseBody())
        val favourites = source.getFavoriteVodItems() as DataResource.Success
        assertEquals(listOf(1), favourites.body.map { it.itemId })
    }

    @Test
    fun aCatalogueWithoutMoviesKeepsTheStoredMovies() = runBlocking {
        source.parseAndStoreData(catalogue.toResponseBody())
        source.updateFavorite(true, 1, VodContentType.MOVIES)
        // remove(0) drops the movie group, so the second parse sees only the show group. Movie 1
        // and its favourite flag must still survive.
        source.parseAndStoreData(JSONArray(catalogue).apply { remove(0) }.toString().toResponseBody())
        val favourites = source.getFavoriteVodItems() as DataResource.Success
        assertEquals(listOf(1), favourites.body.map { it.itemId })
    }

    @Test
    fun seasonsKeepEpisodeTitles() = runBlocking {
        source.parseAndStoreData(catalogue.toResponseBody())
        val seasons = source.getTvShowSeasonsBy(3) as DataResource.Success
        val episode = seasons.body.single().episodesList.single()
        assertEquals("Pilot", episode.title)
        assertEquals("Show", episode.showTitle)
        // An id with no stored show yields UnknownError, not an empty success.
        assertTrue(source.getTvShowSeasonsBy(99) is DataResource.UnknownError)
    }
}
