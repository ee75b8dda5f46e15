/*
 * Loads the user's favourite events. IDs stored locally are joined into one string and sent with
 * the caller's filters to the events endpoint. With no stored favourites, the network call is
 * skipped and an empty response is returned as success. Errors are mapped the same way as in the
 * other repository calls.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class GetFavoriteEventsLambda(
	private val repository: OurArenaRepositoryImpl,
	private val sport: String?,
	private val teamIds: String?,
	private val sex: String?,
	private val ageRange: Int?,
	private val divisionIds: String?,
	private val leagueIds: String?,
	private val offset: Int?,
	private val limit: Int?,
	private val start: Long?,
	private val end: Long?,
	private val teamName: String?,
	private val listType: Int?,
	private val roundId: Int?
) : suspend (CoroutineScope) -> DataResource<OurArenaEventsResponse, ResourceError> {
	override suspend operator fun invoke(scope: CoroutineScope): DataResource<OurArenaEventsResponse, ResourceError> {
		// Each stored ID is joined with a dash, so IDs 12 and 40 give "12-40". An empty list gives
		// an empty string.
		val favoriteEvents: String = repository.localDataSource.getFavoriteEvents()
				.joinToString("-")
		// isBlank also covers a list of blank entries, which would join to only dashes or spaces.
		if (favoriteEvents.isBlank()) {
			return DataResource.Success(OurArenaEventsResponse())
		}
		// The filters pass through as given, except roundId, which is sent as text or null.
		repository.networkDataSource.getEvents(
			favoriteEvents,
			sport,
			teamIds,
			sex,
			ageRange,
			divisionIds,
			leagueIds,
			offset,
			limit,
			start,
			end,
			teamName,
			listType,
			roundId?.toString()
		).let { response ->
			return when (response) {
				is NetworkResponse.Success -> {
					// Every event in the returned body is marked favorite in place before the same
					// body is wrapped and returned.
					response.body.events.forEach {
						it.favorite = true
					}
					DataResource.Success(response.body)
				}
				is NetworkResponse.ApiError -> DataResource.Error(
					ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
					response.code
				)
				is NetworkResponse.NetworkError -> {
					DataResource.Error(ResourceError(response.error.message, null))
				}
				is NetworkResponse.UnknownError -> {
					DataResource.Error(ResourceError(response.error?.message, null))
				}
			}
		}
	}
}
