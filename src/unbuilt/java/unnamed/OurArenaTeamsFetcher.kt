/*
 * Coroutine body that fetches team favorites from the view model's repository using the optional
 * search, paging, sort, team, country and refresh values. It sets loading on before the call and
 * off after it, then posts the response to mutableData.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaTeamsViewModel
import kotlinx.coroutines.CoroutineScope

class OurArenaTeamsFetcher(
    val viewModel: OurArenaTeamsViewModel,
    val search: String?,
    val page: Int?,
    val pageSize: Int?,
    val sortBy: String?,
    val sortOrder: String?,
    val teamId: Int?,
    val country: String?,
    val refresh: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        LoadingIndicator.setLoading(true, viewModel.mutableData)
        val response = viewModel.repository.getTeamFavorites(search, page, pageSize, sortBy, sortOrder, teamId, country, refresh)
        LoadingIndicator.setLoading(false, viewModel.mutableData)
        viewModel.mutableData.postValue(response)
    }
}
