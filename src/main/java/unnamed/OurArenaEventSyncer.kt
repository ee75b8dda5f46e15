package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

class OurArenaEventSyncer(private val repository: OurArenaRepositoryImpl,private val response: OurArenaEventResponse,private val filterByFavorites: Boolean,private val sport: String?,private val league: String?,private val season: String?,private val countryId: Int?,private val region: String?,private val venue: String?,private val round: Int?,private val teamId: Int?,private val startTime: Long?,private val endTime: Long?,private val status: String?,private val page: Int?,private val pageSize: Int?){
    suspend operator fun invoke(): DataResource<OurArenaEventsResponse, ResourceError> {
        val notifEvents = repository.localDataSource.getNotificationEvents()
        // Flips this event's favorite flag locally; the returned id collection drives filtering
        // and marking below.
        val favEvents = repository.localDataSource.updateFavoriteEvent(response.id, !response.favorite)
        // Ids are joined with hyphens, e.g. [3, 7] gives "3-7"; no favorites yields an empty
        // string, not null.
        val events = if (filterByFavorites) favEvents.joinToString("-", ) else null
        val result = repository.networkDataSource.getEvents(
            events, sport, league, season, countryId, region, venue, round, teamId, startTime, endTime,
            status, page, pageSize?.toString()
        )
        return when (result) {
            is NetworkResponse.Success -> {
                // Both flags are overwritten from the local lists, replacing any values in the
                // server response.
                result.body.events.forEach {
                    it.notification = notifEvents.contains(it.id)
                    it.favorite = favEvents.contains(it.id)
                }

                DataResource.Success(result.body)
            }

            is NetworkResponse.ApiError -> {
                // API errors keep the HTTP status and server error code; message and code may be
                // null.
                DataResource.Error(
                    ResourceError(
                        message = result.body.error?.message,
                        messageCode = result.body.error?.serverErrorCode,
                    ),
                    result.code,
                )
            }

            is NetworkResponse.NetworkError -> {
                // A transport failure has no HTTP status or server code, so only the message is
                // kept.
                DataResource.Error(
                    ResourceError(
                        message = result.error.message,
                        null
                    ),
                )
            }

            is NetworkResponse.UnknownError -> DataResource.Error(
                ResourceError(
                    message = result.error?.message,
                    null
                ),
            )
        }
    }
}
