/*
 * Loads radio groups through RadioGroupsViewModel, fetched from Koin after login, and waits for
 * each result with awaitSuccess(). That helper observes the LiveData, drains the main looper, and
 * returns the last value seen once it is a Success, clearing what it collected. It tries 1500
 * times with 10 ms sleeps, which is about 15 s of real time.
 */
package com.zenvelio.iptv.front.radio

import androidx.lifecycle.LiveData
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.viewmodels.radio.RadioGroupsViewModel
import com.zenvelio.iptv.data.viewmodels.radio.RadioUpdateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Radio groups from the backend stand-in through the radio view models: the Favorites group
 * leads, a favourite outlives a reload, and stations carry a stream only for a paid account.
 */
@RunWith(RobolectricTestRunner::class)
class RadioListTest : BackendTest() {

    private fun <T> LiveData<DataResource<T, ResourceError>>.awaitSuccess(): T {
        val seen = mutableListOf<DataResource<T, ResourceError>>()
        // Every delivered value is recorded, so loading states before it cannot hide a later
        // Success.
        observeForever { seen += it }
        repeat(1500) {
            ShadowLooper.idleMainLooper()
            (seen.lastOrNull() as? DataResource.Success)?.let { seen.clear(); return it.body }
            Thread.sleep(10)
        }
        throw AssertionError("no result: $seen")
    }

    private fun loadGroups(): List<RadioGroup> {
        val viewModel = koin.get<RadioGroupsViewModel>()
        // The request is started here; awaitSuccess only watches for its result.
        viewModel.getRadioGroups()
        return viewModel.groups.awaitSuccess()
    }

    @Test
    fun groupsLoadWithFavouritesFirstAndStreamOnlyWhenPaid() {
        login()
        val unpaid = loadGroups()
        assertEquals(listOf(Int.MAX_VALUE, 0, 1), unpaid.map { it.id })
        assertEquals(listOf("Radio Hit", "Radio Rock"), unpaid[1].radios.map { it.name })
        // An unpaid account gets stations without a stream URL.
        assertTrue(unpaid[1].radios.all { it.radioUrl.isNullOrEmpty() })

        server.state.accounts["demo"]!!.paid = true
        val paid = loadGroups()
        assertTrue(paid[1].radios.all { fetch(it.radioUrl!!).startsWith("#EXTM3U") })
    }

    @Test
    fun favouriteIsKeptAcrossReload() {
        login()
        // Index 2 is group 1; its first station is marked as a favourite on the object and then
        // sent as an update.
        val station = loadGroups()[2].radios.first().apply { favorite = true }
        val update = koin.get<RadioUpdateViewModel>()
        update.update(station, 0)
        // The update answers with the groups, favourites first, now holding just this station.
        assertEquals(listOf("Radio Info"), update.radio.awaitSuccess().first().radios.map { it.name })

        // A fresh load reads the favourite back, so it outlived the update itself.
        val reloaded = loadGroups()
        assertEquals(listOf("Radio Info"), reloaded.first().radios.map { it.name })
        assertTrue(reloaded[2].radios.first().favorite)
    }
}
