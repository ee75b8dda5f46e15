/*
 * Loads one event's rounds, shows loading around the fetch, then posts the result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaRoundsViewModel

suspend fun OurArenaRoundsViewModel.OurArenaRoundsLoader(eventId: Int) {
    LoadingIndicator.postLoading(true, mutableData)
    val resource = repository.getRoundsFor(eventId)
    LoadingIndicator.postLoading(false, mutableData)
    mutableData.postValue(resource)
}
