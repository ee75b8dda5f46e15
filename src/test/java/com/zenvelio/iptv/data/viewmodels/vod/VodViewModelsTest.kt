/*
 * VOD view models from Koin are exercised against the server from BackendTest. The tests cover
 * catalogue loading, play URLs that depend on the account's paid flag, and favourites. Each test
 * logs in first. The after helper drives each call through LiveData. It notes the value held, runs
 * the call, then idles the main looper until a new value that is not Loading appears. The result
 * is returned, or an AssertionError is thrown.
 */
package com.zenvelio.iptv.data.viewmodels.vod

import androidx.lifecycle.LiveData
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * VOD through the view models its screens use, against the backend stand-in: the catalogue, play
 * URLs behind the account's package, and favourites kept in the local store.
 */
@RunWith(RobolectricTestRunner::class)
class VodViewModelsTest : BackendTest() {

    /** Runs [call] and waits for the first success or error it posts after the value held before. */
    private fun <T> LiveData<DataResource<T, ResourceError>>.after(call: () -> Unit): DataResource<T, ResourceError> {
        // The before value is compared by identity, so a result left by an earlier call never
        // counts, even if it is equal.
        val before = value
        call()
        // The wait is bounded at 500 rounds of 10 ms, about five seconds. The looper is idled each
        // round because values sent with postValue reach value only on the main thread.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value?.takeIf { it !== before && it !is DataResource.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result: $value")
    }

    /**
     * The catalogue loads for "sr" and is cast to Success, so an error result fails the test right
     * here.
     */
    private fun loadCatalogue() =
        koin.get<VodGroupsViewModel>().run { groups.after { getVodData("sr") } as DataResource.Success }.body

    @Test
    fun catalogueLoadsFromTheServer() {
        login()
        val catalogue = loadCatalogue()
        assertEquals(listOf("Brza pruga", "Leto u gradu", "Noć", "Poslednji krug"), catalogue.movies.mapNotNull { it.title }.sorted())
        assertTrue(catalogue.shows.any { it.title == "Luka" })
    }

    @Test
    fun playUrlNeedsAPaidPackage() {
        login()
        val player = koin.get<VodPlayUrlViewModel>()
        // While the account is unpaid, item 5001 answers with an Error whose messageCode is
        // PACKAGE_EXPIRED. The same view model is reused once paid is set.
        val expired = player.playData.after { player.requestPlayUrl(false, 5001) } as DataResource.Error
        assertEquals(ErrorCode.PACKAGE_EXPIRED, expired.body?.messageCode)

        server.state.accounts["demo"]!!.paid = true
        val playing = player.playData.after { player.requestPlayUrl(false, 5001) } as DataResource.Success
        // The returned URL is fetched, and its content must start as an HLS playlist.
        assertTrue(fetch(playing.body.currentUrl).startsWith("#EXTM3U"))
    }

    @Test
    fun favouriteIsKept() {
        login()
        // The catalogue is loaded before item 5003 is marked, and getFavorites must return only
        // that id.
        loadCatalogue()
        val update = koin.get<VodItemUpdateViewModel>()
        update.updatedVodItem.after { update.updateFavorite(true, 5003, VodContentType.MOVIES) }
        val favourites = koin.get<FavoriteVodItemsViewModel>()
        val kept = favourites.groups.after { favourites.getFavorites() } as DataResource.Success
        assertEquals(listOf(5003), kept.body.map { it.itemId })
    }
}
