/*
 * Flips one event's favorite flag in local storage, then refetches the event list with the given
 * filters. When getOnlyFavorites is set, the fetch is narrowed to the updated favorite ids. Each
 * returned event is marked with its local notification and favorite state. Network failures map to
 * ResourceError results, as in the other repository jobs.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

class OurArenaEventSyncer(private val repository: OurArenaRepositoryImpl,private val event: OurArenaEventResponse,private val getOnlyFavorites: Boolean,private val sport: String?,private val teamIds: String?,private val sex: String?,private val ageRange: Int?,private val divisionIds: String?,private val leagueIds: String?,private val offset: Int?,private val limit: Int?,private val start: Long?,private val end: Long?,private val teamName: String?,private val listType: Int?,private val roundId: Int?){
    suspend operator fun invoke(): DataResource<OurArenaEventsResponse, ResourceError> {
        // Read before the favorite update and the network call, so the flags below reflect stored
        // notification choices.
        val notifEvents = repository.localDataSource.getNotificationEvents()
        // Sets the opposite of the event's current flag. The returned favorites, which already
        // include this change, drive both the filter and the flags.
        val favEvents = repository.localDataSource.updateFavoriteEvent(event.id, !event.favorite)
        // Ids are joined with dashes, so favorites 3 and 7 become "3-7". Null here means no id
        // filter.
        val ids = if (getOnlyFavorites) favEvents.joinToString("-", ) else null
        val result = repository.networkDataSource.getEvents(
            ids, sport, teamIds, sex, ageRange, divisionIds, leagueIds, offset, limit, start, end,
            teamName, listType, roundId?.toString()
        )
        return when (result) {
            is NetworkResponse.Success -> {
                // Events are changed in place, so the body returned below carries the flags.
                result.body.events.forEach {
                    it.notification = notifEvents.contains(it.id)
                    it.favorite = favEvents.contains(it.id)
                }

                DataResource.Success(result.body)
            }

            is NetworkResponse.ApiError -> {
                DataResource.Error(
                    ResourceError(
                        message = result.body.error?.message,
                        messageCode = result.body.error?.serverErrorCode,
                    ),
                    result.code,
                )
            }

            is NetworkResponse.NetworkError -> {
                // Connection failures carry no server code, so the code argument is null.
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
