package com.zenvelio.iptv.data.repository

import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.our_arena.OurArenaLocalDataSource
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaNetworkDataSource
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaRoundResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaScoreResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamsResponse
import kotlinx.coroutines.withContext

/**
 * Every call switches to dispatchers.io before touching either source, so callers may invoke these
 * from the main thread. The event and team favourite calls answer from the local store after
 * saving the network result, not from the response itself.
 */
@UnstableApi
class OurArenaRepositoryImpl(
    private val dispatchers: AppDispatchers,
    private val networkDataSource: OurArenaNetworkDataSource,
    private val localDataSource: OurArenaLocalDataSource,
    private val exoHelper: DataExoHelper
) : OurArenaRepository {

    /**
     * Lookups like this one bypass the local store: the network result, success or failure, is
     * returned unchanged.
     */
    override suspend fun getAgeRanges(): DataResource<List<OurArenaAgeRangeResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getAgeRanges()
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    override suspend fun getDivisions(sport: String?): DataResource<List<OurArenaDivisionResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getDivisions(sport)
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    /**
     * Fetches favourite events, saves them locally, then answers with the local favourites read
     * rather than the response.
     */
    override suspend fun getEventFavorites(
        sport: String?,
        teamIds: String?,
        sex: String?,
        ageRange: Int?,
        divisionIds: String?,
        leagueIds: String?,
        offset: Int?,
        limit: Int?,
        start: Long?,
        end: Long?,
        teamName: String?,
        listType: Int?,
        roundId: Int?
    ): DataResource<OurArenaEventsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val name = networkDataSource.getEventFavorites(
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
                    roundId
                )
            ) {
                is DataResource.Success -> {
                    // The value returned by the insert is discarded; only the read below decides
                    // what the caller gets.
                    localDataSource.insertEventFavorites(name.data.ourArenaEvents)
                    localDataSource.getEventFavoritesFlow()
                }

                is DataResource.Failure -> {
                    // Only the error is carried over into the returned failure.
                    DataResource.Failure(name.error)
                }
            }
        }
    }

    /**
     * getOnlyFavorites does not change the request sent; it only picks which local read is
     * returned after saving. A failed save is returned even when the network call succeeded.
     */
    override suspend fun getEventsForSport(
        ids: String?,
        sport: String?,
        teamIds: String?,
        sex: String?,
        ageRange: Int?,
        divisionIds: String?,
        leagueIds: String?,
        offset: Int?,
        limit: Int?,
        start: Long?,
        end: Long?,
        teamName: String?,
        listType: Int?,
        roundId: Int?,
        getOnlyFavorites: Boolean
    ): DataResource<OurArenaEventsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult =
                    networkDataSource.getEventsForSport(
                        ids,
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
                        roundId
                    )
            ) {
                is DataResource.Failure -> loadApiResult
                is DataResource.Success -> {
                    // The local read runs only after a successful save, so the result never comes
                    // from a store the new events failed to reach.
                    when (
                        val insertArenaEventsResult =
                            localDataSource.insertArenaEvents(loadApiResult.data.ourArenaEvents)
                    ) {
                        is DataResource.Failure -> insertArenaEventsResult
                        is DataResource.Success ->
                            if (getOnlyFavorites) {
                                localDataSource.getEventFavoritesFlow()
                            } else {
                                localDataSource.getEventFlowFor()
                            }
                    }
                }
            }
        }
    }

    override suspend fun getLeagues(
        division: Int?,
        ageRange: Int?,
        sport: String?,
        sex: String?
    ): DataResource<List<OurArenaLeagueResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getLeagues(division, ageRange, sport, sex)
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    override suspend fun getRoundsFor(leagueId: Int): DataResource<List<OurArenaRoundResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getRoundsFor(leagueId)
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    override suspend fun getScores(eventIds: String?): DataResource<List<OurArenaScoreResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getScores(eventIds)
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    override suspend fun getSports(): DataResource<List<OurArenaSportResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getSports()
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    /**
     * The middle argument of the network call is always null on this path; eventId and forCast are
     * passed through.
     */
    override suspend fun getStreamLink(eventId: Int?, forCast: Boolean): DataResource<PlaySuccess, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult = networkDataSource.getStreamLink(eventId, null, forCast)
            ) {
                is DataResource.Success -> loadApiResult
                is DataResource.Failure -> loadApiResult
            }
        }
    }

    /**
     * Same shape as getEventFavorites: save the teams, then answer from the local favourites read,
     * ignoring the insert's own result.
     */
    override suspend fun getTeamFavorites(
        sport: String?,
        offset: Int?,
        limit: Int?,
        divisionIds: String?,
        leagueIds: String?,
        ageRange: Int?,
        sex: String?,
        teamName: String?
    ): DataResource<OurArenaTeamsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val name = networkDataSource.getTeamFavorites(
                    sport,
                    offset,
                    limit,
                    divisionIds,
                    leagueIds,
                    ageRange,
                    sex,
                    teamName
                )
            ) {
                is DataResource.Success -> {
                    localDataSource.insertTeamFavorites(name.data.ourArenaTeams)
                    localDataSource.getTeamFavoritesFlow()
                }

                is DataResource.Failure -> {
                    DataResource.Failure(name.error)
                }
            }
        }
    }

    /**
     * Teams are saved through the favourites insert, but unlike getTeamFavorites the network data
     * is returned, and the insert's outcome never affects the result.
     */
    override suspend fun getTeams(
        sport: String?,
        offset: Int?,
        limit: Int?,
        teamIds: String?,
        divisionIds: String?,
        leagueIds: String?,
        ageRange: Int?,
        sex: String?,
        teamName: String?
    ): DataResource<OurArenaTeamsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult =
                    networkDataSource.getTeams(
                        sport,
                        offset,
                        limit,
                        teamIds,
                        divisionIds,
                        leagueIds,
                        ageRange,
                        sex,
                        teamName
                    )
            ) {
                is DataResource.Success -> {
                    localDataSource.insertTeamFavorites(loadApiResult.data.ourArenaTeams)
                    DataResource.Success(loadApiResult.data)
                }

                is DataResource.Failure -> loadApiResult
            }
        }
    }

    /**
     * Toggles the favourite: the server receives the inverse of event.favorite, with null counted
     * as false, so a null favourite is set to true. The filter arguments are used only for the
     * reload that refreshes the local store afterwards.
     */
    override suspend fun setFavoriteForEvent(
        sport: String?,
        teamIds: String?,
        sex: String?,
        ageRange: Int?,
        divisionIds: String?,
        leagueIds: String?,
        offset: Int?,
        limit: Int?,
        start: Long?,
        end: Long?,
        teamName: String?,
        listType: Int?,
        roundId: Int?,
        event: OurArenaEventResponse,
        getOnlyFavorites: Boolean
    ): DataResource<OurArenaEventsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult =
                    networkDataSource.setFavoriteForEvent(
                        event.id,
                        !(event.favorite ?: false)
                    )
            ) {
                is DataResource.Failure -> loadApiResult
                is DataResource.Success -> {
                    // Ids are null on reload, so the filters alone select the events. A failed
                    // reload is reported even though the server change already took effect.
                    when (
                        val getEventsForSport =
                            getEventsForSport(
                                null,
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
                                roundId,
                                getOnlyFavorites
                            )
                    ) {
                        is DataResource.Failure -> getEventsForSport
                        is DataResource.Success -> {
                            // The toggle response is returned; the reloaded list only reaches the
                            // local store.
                            loadApiResult
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the notification the same way, with a null notified counting as false. The reload
     * always uses the full event list (getOnlyFavorites false), and the reload's result, success
     * or failure, is what callers get.
     */
    override suspend fun setNotificationForEvent(
        sport: String?,
        teamIds: String?,
        sex: String?,
        ageRange: Int?,
        divisionIds: String?,
        leagueIds: String?,
        offset: Int?,
        limit: Int?,
        start: Long?,
        end: Long?,
        teamName: String?,
        listType: Int?,
        roundId: Int?,
        event: OurArenaEventResponse
    ): DataResource<OurArenaEventsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val loadApiResult =
                    networkDataSource.updateNotificationForEvent(
                        event.id,
                        !(event.notified ?: false)
                    )
            ) {
                // Reload the events so the updated notification state is returned
                is DataResource.Success -> {
                    when (
                        val getEventsForSport =
                            getEventsForSport(
                                null,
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
                                roundId,
                                false
                            )
                    ) {
                        is DataResource.Success ->getEventsForSport
                        is DataResource.Failure ->getEventsForSport
                    }

                }

                is DataResource.Failure -> loadApiResult
            }
        }
    }

    /**
     * Unlike the event toggles, favorite is sent as given, null included, with no inversion. After
     * success the team favourites are reloaded into the local store; the update's own response is
     * returned unless that reload fails.
     */
    override suspend fun updateFavoriteTeam(
        teamId: Int,
        favorite: Boolean?,
        sport: String?,
        offset: Int?,
        limit: Int?,
        divisionIds: String?,
        leagueIds: String?,
        ageRange: Int?,
        sex: String?,
        teamName: String?
    ): DataResource<OurArenaTeamsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val eventFavorites =
                    networkDataSource.updateFavoriteTeam(teamId, favorite)
            ) {
                is DataResource.Failure -> eventFavorites
                is DataResource.Success -> {
                    when (
                        val getTeamFavorites =
                            getTeamFavorites(
                                sport,
                                offset,
                                limit,
                                divisionIds,
                                leagueIds,
                                ageRange,
                                sex,
                                teamName
                            )
                    ) {
                        is DataResource.Failure -> getTeamFavorites
                        is DataResource.Success -> {
                            eventFavorites
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the notification state explicitly from insert, with no toggle and no reload, so the
     * local store is left untouched.
     */
    override suspend fun updateNotificationForEvent(
        eventId: Int?,
        insert: Boolean
    ): DataResource<OurArenaEventsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when (
                val eventFavorites = networkDataSource.updateNotificationForEvent(eventId, insert)
            ) {
                is DataResource.Failure -> DataResource.Failure(eventFavorites.error)
                is DataResource.Success -> {
                    DataResource.Success(eventFavorites.data)
                }
            }
        }
    }
}
