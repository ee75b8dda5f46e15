/*
 * Fetches bets from the view model's repository and posts the result to its mutableResult for
 * observers.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.GetBetsForEpgViewModel

suspend fun getBetsForEpgCoroutine(
    item: GetBetsForEpgViewModel,
    categoryId: Int?,
    startTime: Long?
) {
    val stations = item.repository.getBets(categoryId, startTime)
    item.mutableResult.postValue(stations)
}
