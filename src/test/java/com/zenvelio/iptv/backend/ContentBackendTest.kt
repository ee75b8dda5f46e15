/*
 * Calls the app's NetworkDataSource against the in-process backend after logging in as the demo
 * account, then parses raw bodies with the app's own parsers and compares the results with the
 * seeded data. Whether play responses give a stream depends on the account's paid flag, which the
 * tests set directly on server.state partway through.
 */
package com.zenvelio.iptv.backend

import com.zenvelio.iptv.data.local.vod.VodJsonParser
import com.zenvelio.iptv.data.remote.RestClientUtil
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.shared.utils.cetNowTime
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentBackendTest : BackendTest() {

    private val content by lazy { koin.get<NetworkDataSource>() }

    @Test
    fun channelsAndTodaysEpgAreParsedAndPlayOnlyWhenPaid() = runBlocking {
        login()
        // string() reads the OkHttp body once, and the raw text is then parsed with JSONArray.
        val body = (content.getGroupsWithChannels(1, null) as NetworkResponse.Success).body.string()
        val groups = RestClientUtil.parseChannels("sr", JSONArray(body))
        assertEquals(listOf("Svi kanali", "Sport", "Domaći kanali", "Kanali za odrasle"), groups.map { it.name })
        val channel = groups[1].channels.first()
        // Comparing pairs checks the channel's id and its maxDelay in a single assertion.
        assertEquals(101 to 180, channel.id to channel.maxDelay)

        val epg = RestClientUtil.fillMissingEpg((content.getEpgForChannel(channel, false) as NetworkResponse.Success).body)
        assertEquals(101, epg.channelId)
        assertEquals("Košarka: Evroliga", epg.programme!!.first().title)
        // After fillMissingEpg, every programme starts on today's day of the year according to
        // cetNowTime.
        assertTrue(epg.programme!!.all { it.startInDateTime.dayOfYear == cetNowTime().dayOfYear })

        val unpaid = (content.getChannelPlayResponse(101, 0) as NetworkResponse.Success).body
        // Without payment, the response is still a Success, with an empty stream url and no error.
        assertEquals("" to null, unpaid.streamUrl to unpaid.error)
        // Setting paid on the server's account takes effect on the next call without another
        // login.
        server.state.accounts["demo"]!!.paid = true
        val paid = (content.getChannelPlayResponse(101, 30) as NetworkResponse.Success).body
        // The paid url can be fetched and returns an HLS playlist.
        assertTrue(fetch(paid.streamUrl).startsWith("#EXTM3U"))
    }

    @Test
    fun vodCatalogueGivesMoviesAndShowsWithSeasonsAndEpisodes() = runBlocking {
        login()
        val body = (content.getVodGroups("sr") as NetworkResponse.Success).body.string()
        val (groups, movies, shows) = VodJsonParser().parse(body)
        assertEquals(4, groups.size)
        assertEquals(listOf(5001, 5002, 5003, 5101), movies.map { it.movieId })
        // The catalogue holds one show entry, which is destructured into its shows, seasons and
        // episodes.
        val (tvShows, seasons, episodes) = shows.single()
        assertEquals(6001, tvShows.single().showId)
        assertEquals(listOf(1, 2), seasons.map { it.seasonNumber })
        assertEquals(listOf(6101, 6101, 6102), episodes.map { it.seasonId })
        // Id 42 is not in the catalogue, so the call gives an ApiError that carries NOT_FOUND.
        val missing = content.getVodPlayResponse(42) as NetworkResponse.ApiError
        assertEquals(ErrorCode.NOT_FOUND, missing.body.error?.serverErrorCode)
    }

    @Test
    fun radioGroupsAndStationsAreParsed() = runBlocking {
        login()
        val body = (content.getGroupsWithRadios() as NetworkResponse.Success).body.string()
        val groups = RestClientUtil.parseRadios(body)
        assertEquals(listOf("Muzika", "Vesti"), groups.map { it.name })
        assertEquals(listOf(1001, 1002), groups[0].radios.map { it.id })
    }
}
