/*
 * Implements OurArenaRepository by handing each request to a helper from the unnamed package. Most
 * helpers are given this repository, which lets them reach networkDataSource, localDataSource and
 * exoHelper because those are internal rather than private. Every method except getEvent and
 * deleteEventNotification wraps its helper in withContext, so the work runs on the io dispatcher
 * and the value comes back to the caller's context. Those two reuse getEventsForSport and
 * updateNotificationForEvent, which do the switch for them. Several helper values are cast to the
 * declared DataResource type before they are returned.
 */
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.AgeRangesFetcher
import unnamed.ArenaEventNotificationSync
import unnamed.ArenaEventsSyncLambda
import unnamed.DivisionsResourceCoroutine
import unnamed.GetFavoriteEventsLambda
import unnamed.GetLeaguesCoroutine
import unnamed.OurArenaEventSyncer
import unnamed.OurArenaEventsLoader
import unnamed.OurArenaRoundsFetcher
import unnamed.OurArenaScoresLoader
import unnamed.OurArenaSportsFetcher
import unnamed.OurArenaTeamsFetcher
import unnamed.favoriteTeamsFetchCoroutine
import unnamed.playVodSuspend

/**
 * Every call switches to dispatchers.io before touching either source, so callers may invoke these
 * from the main thread. Favourites and notifications are kept in the local store and marked on the
 * events and teams the server returns.
 */
@UnstableApi
@Suppress("UNCHECKED_CAST")
class OurArenaRepositoryImpl(
    private val dispatchers: AppDispatchers,
    internal val networkDataSource: OurArenaNetworkDataSource,
    internal val localDataSource: OurArenaLocalDataSource,
    internal val exoHelper: DataExoHelper
) : OurArenaRepository {

    override suspend fun getAgeRanges(): DataResource<List<OurArenaAgeRangeResponse>, ResourceError> =
        withContext(dispatchers.io) {
            // The cast checks only that the value is a DataResource, because generic arguments are
            // erased. A helper that returned a list of some other element type would pass here and
            // fail only when a caller reads the items.
            AgeRangesFetcher(this@OurArenaRepositoryImpl).fetch() as DataResource<List<OurArenaAgeRangeResponse>, ResourceError>
        }

    override suspend fun getDivisions(sport: String?): DataResource<List<OurArenaDivisionResponse>, ResourceError> =
        withContext(dispatchers.io) {
            // suspendCoroutineUninterceptedOrReturn gives the raw continuation, which is passed
            // both to the helper's constructor and to invoke along with the withContext scope. If
            // invoke returns COROUTINE_SUSPENDED, this call suspends until that continuation is
            // resumed; any other value becomes the result at once.
            suspendCoroutineUninterceptedOrReturn<Any?> {
                // sport.toString() turns a null sport into the four-letter text "null" rather than
                // passing null on.
                DivisionsResourceCoroutine(this@OurArenaRepositoryImpl, sport.toString(), it).invoke(this, it)
            } as DataResource<List<OurArenaDivisionResponse>, ResourceError>
        }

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
    ): DataResource<OurArenaEventsResponse, ResourceError> = withContext(dispatchers.io) {
        // All thirteen filters go through unchanged and in declared order, and the helper is
        // invoked with the withContext scope. Unlike getEventsForSport, there is no ids or
        // getOnlyFavorites argument.
        GetFavoriteEventsLambda(
            this@OurArenaRepositoryImpl, sport, teamIds, sex, ageRange, divisionIds, leagueIds,
            offset, limit, start, end, teamName, listType, roundId
        ).invoke(this)
    }

    /**
     * With getOnlyFavorites set, only the locally kept favourite events are asked for.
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
    ): DataResource<OurArenaEventsResponse, ResourceError> = withContext(dispatchers.io) {
        // The arguments are positional and many share a type, such as sport and teamIds or start
        // and end. Reordering them here would silently swap values. getOnlyFavorites is moved
        // ahead of ids, and the thirteen filters follow in the same order as getEventFavorites.
        OurArenaEventsLoader(
            this@OurArenaRepositoryImpl, getOnlyFavorites, ids, sport, teamIds, sex, ageRange,
            divisionIds, leagueIds, offset, limit, start, end, teamName, listType, roundId
        )
    }

    /**
     * Sends the single id as the ids text, so eventId 42 becomes "42" and a null eventId becomes
     * "null". Every other filter and getOnlyFavorites take the defaults declared on
     * OurArenaRepository, since an override cannot declare its own.
     */
    override suspend fun getEvent(eventId: Int?): DataResource<OurArenaEventsResponse, ResourceError> =
        getEventsForSport(ids = eventId.toString())

    override suspend fun getLeagues(
        division: Int?,
        ageRange: Int?,
        sport: String?,
        sex: String?
    ): DataResource<List<OurArenaLeagueResponse>, ResourceError> = withContext(dispatchers.io) {
        GetLeaguesCoroutine(this@OurArenaRepositoryImpl, division, ageRange, sport, sex)
    }

    override suspend fun getRoundsFor(leagueId: Int): DataResource<List<OurArenaRoundResponse>, ResourceError> =
        withContext(dispatchers.io) {
            // leagueId is a non-null Int, unlike most ids in this class, so callers must already
            // have a league chosen before asking for its rounds.
            OurArenaRoundsFetcher(this@OurArenaRepositoryImpl, leagueId).fetch()
        }

    override suspend fun getScores(eventIds: String?): DataResource<List<OurArenaScoreResponse>, ResourceError> =
        withContext(dispatchers.io) {
            OurArenaScoresLoader(this@OurArenaRepositoryImpl, eventIds) as DataResource<List<OurArenaScoreResponse>, ResourceError>
        }

    override suspend fun getSports(): DataResource<List<OurArenaSportResponse>, ResourceError> =
        withContext(dispatchers.io) {
            OurArenaSportsFetcher(this@OurArenaRepositoryImpl) as DataResource<List<OurArenaSportResponse>, ResourceError>
        }

    override suspend fun getStreamLink(eventId: Int?, forCast: Boolean): DataResource<PlaySuccess, ResourceError> =
        withContext(dispatchers.io) {
            // This helper gets no repository reference, only the event id and the forCast flag,
            // both passed unchanged.
            playVodSuspend(eventId, forCast) as DataResource<PlaySuccess, ResourceError>
        }

    override suspend fun getTeamFavorites(
        sport: String?,
        offset: Int?,
        limit: Int?,
        divisionIds: String?,
        leagueIds: String?,
        ageRange: Int?,
        sex: String?,
        teamName: String?
    ): DataResource<OurArenaTeamsResponse, ResourceError> = withContext(dispatchers.io) {
        // Team favourites take no teamIds filter. The eight filters are passed in declared order,
        // and the fetcher is then invoked with no arguments.
        OurArenaTeamsFetcher(
            this@OurArenaRepositoryImpl, sport, offset, limit, divisionIds, leagueIds, ageRange, sex, teamName
        ).invoke() as DataResource<OurArenaTeamsResponse, ResourceError>
    }

    /**
     * Sends no favourite change: favoriteTeamsFetchCoroutine leaves the stored favourite of team -1
     * as it is, asks only for the given team ids, and marks the favourites on the teams returned.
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
    ): DataResource<OurArenaTeamsResponse, ResourceError> = withContext(dispatchers.io) {
        // This is the same routine updateFavoriteTeam calls. It differs only in team id -1, a null
        // favourite, and teamIds appended as a trailing argument that updateFavoriteTeam leaves
        // out.
        favoriteTeamsFetchCoroutine(
            this@OurArenaRepositoryImpl, -1, null, sport, offset, limit, divisionIds,
            leagueIds, ageRange, sex, teamName, teamIds
        ) as DataResource<OurArenaTeamsResponse, ResourceError>
    }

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
    ): DataResource<OurArenaEventsResponse, ResourceError> = withContext(dispatchers.io) {
        // The event to change and getOnlyFavorites come first, followed by the thirteen filters
        // used by getEventFavorites, in the same order.
        OurArenaEventSyncer(
            this@OurArenaRepositoryImpl, event, getOnlyFavorites, sport, teamIds, sex, ageRange,
            divisionIds, leagueIds, offset, limit, start, end, teamName, listType, roundId
        ).invoke()
    }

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
    ): DataResource<OurArenaEventsResponse, ResourceError> = withContext(dispatchers.io) {
        // Takes the same arguments as setFavoriteForEvent minus getOnlyFavorites: the event first,
        // then the thirteen filters.
        ArenaEventsSyncLambda(
            this@OurArenaRepositoryImpl, event, sport, teamIds, sex, ageRange, divisionIds, leagueIds,
            offset, limit, start, end, teamName, listType, roundId
        )
    }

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
    ): DataResource<OurArenaTeamsResponse, ResourceError> = withContext(dispatchers.io) {
        // teamId and the nullable favorite are forwarded as given, ahead of the eight list
        // filters.
        favoriteTeamsFetchCoroutine(
            this@OurArenaRepositoryImpl, teamId, favorite, sport, offset, limit, divisionIds,
            leagueIds, ageRange, sex, teamName
        ) as DataResource<OurArenaTeamsResponse, ResourceError>
    }

    override suspend fun updateNotificationForEvent(
        eventId: Int?,
        insert: Boolean
    ): DataResource<OurArenaEventsResponse, ResourceError> = withContext(dispatchers.io) {
        // Unlike most helpers here, this one is given no repository reference, only the event id
        // and the insert flag.
        ArenaEventNotificationSync(eventId, insert) as DataResource<OurArenaEventsResponse, ResourceError>
    }

    /**
     * eventId 7 becomes updateNotificationForEvent(7, false). The non-null Int widens to Int?, and
     * the io switch happens inside that call.
     */
    override suspend fun deleteEventNotification(eventId: Int): DataResource<OurArenaEventsResponse, ResourceError> =
        updateNotificationForEvent(eventId, false)
}
