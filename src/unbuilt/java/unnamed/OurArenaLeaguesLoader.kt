/*
 * Sets a loading flag on mutableData, fetches a page of leagues with optional size, search and
 * order, clears the flag, then posts the result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaLeaguesViewModel

suspend fun OurArenaLeaguesLoader(
    viewModel: OurArenaLeaguesViewModel,
    page: Int?,
    size: Int?,
    search: String?,
    order: String?
) {
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    val result = viewModel.repository.getLeagues(page, size, search, order)
    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(result)
}
