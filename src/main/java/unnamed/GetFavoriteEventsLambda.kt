package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class GetFavoriteEventsLambda(
	private val repository: OurArenaRepositoryImpl,
	private val sportName: String?,
	private val countryName: String?,
	private val leagueName: String?,
	private val sportId: Int?,
	private val searchTerm: String?,
	private val sortBy: String?,
	private val page: Int?,
	private val pageSize: Int?,
	private val fromTimestamp: Long?,
	private val toTimestamp: Long?,
	private val status: String?,
	private val limit: Int?,
	private val offset: Int?
) : suspend (CoroutineScope) -> DataResource<OurArenaEventsResponse, ResourceError> {
	override suspend operator fun invoke(scope: CoroutineScope): DataResource<OurArenaEventsResponse, ResourceError> {
		// Favorite ids are sent as one dash-joined string, e.g. [3, 17, 42] becomes "3-17-42".
		val favoriteEvents: String = repository.localDataSource.getFavoriteEvents()
				.joinToString("-")
		// No favorites means no network call; an empty response is returned as success.
		if (favoriteEvents.isBlank()) {
			return DataResource.Success(OurArenaEventsResponse())
		}
		repository.networkDataSource.getEvents(
			favoriteEvents,
			sportName,
			countryName,
			leagueName,
			sportId,
			searchTerm,
			sortBy,
			page,
			pageSize,
			fromTimestamp,
			toTimestamp,
			status,
			limit,
			offset?.toString()
		).let { response ->
			return when (response) {
				is NetworkResponse.Success -> {
					// Events fetched by the favorite ids are flagged favorite before being
					// returned.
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
					// Network and unknown failures carry only a message, with no server error code
					// or HTTP code.
					DataResource.Error(ResourceError(response.error.message, null))
				}
				is NetworkResponse.UnknownError -> {
					DataResource.Error(ResourceError(response.error?.message, null))
				}
			}
		}
	}
}
