/*
 * Declares the contract for loading sports, leagues, age ranges, divisions, teams, events, rounds,
 * scores and stream links, and for changing team favourites and event favourites and
 * notifications. Every call is a suspend function, so it must run in a coroutine, and each returns
 * a DataResource that holds either the result or a ResourceError. Most filter parameters are
 * nullable and default to null, so a caller names only the filters it needs. Several ID filters,
 * such as teamIds, divisionIds and leagueIds, are passed as one String each, and nothing here
 * checks their format.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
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

interface OurArenaRepository {
    suspend fun getSports(): DataResource<List<OurArenaSportResponse>, ResourceError>

    /**
     * All four filters are optional, so a call with no arguments is valid.
     */
    suspend fun getLeagues(
        division: Int? = null,
        ageRange: Int? = null,
        sport: String? = null,
        sex: String? = null
    ): DataResource<List<OurArenaLeagueResponse>, ResourceError>

    suspend fun getAgeRanges(): DataResource<List<OurArenaAgeRangeResponse>, ResourceError>

    /**
     * The sport has no default, so callers must pass it, even when they pass null.
     */
    suspend fun getDivisions(sport: String?): DataResource<List<OurArenaDivisionResponse>, ResourceError>

    /**
     * The offset and limit parameters allow paging, and the call returns a single teams response
     * rather than a list.
     */
    suspend fun getTeams(
        sport: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        teamIds: String? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        ageRange: Int? = null,
        sex: String? = null,
        teamName: String? = null
    ): DataResource<OurArenaTeamsResponse, ResourceError>

    /**
     * The filters are the same as in getTeams except that teamIds is absent.
     */
    suspend fun getTeamFavorites(
        sport: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        ageRange: Int? = null,
        sex: String? = null,
        teamName: String? = null
    ): DataResource<OurArenaTeamsResponse, ResourceError>

    /**
     * getOnlyFavorites is the only parameter that is not nullable, and it defaults to false.
     */
    suspend fun getEventsForSport(
        ids: String? = null,
        sport: String? = null,
        teamIds: String? = null,
        sex: String? = null,
        ageRange: Int? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: Long? = null,
        end: Long? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null,
        getOnlyFavorites: Boolean = false
    ): DataResource<OurArenaEventsResponse, ResourceError>

    /**
     * The filters are those of getEventsForSport without ids or getOnlyFavorites.
     */
    suspend fun getEventFavorites(
        sport: String? = null,
        teamIds: String? = null,
        sex: String? = null,
        ageRange: Int? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: Long? = null,
        end: Long? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null
    ): DataResource<OurArenaEventsResponse, ResourceError>

    /**
     * If no leagueId is given, the call uses -1.
     */
    suspend fun getRoundsFor(leagueId: Int = -1): DataResource<List<OurArenaRoundResponse>, ResourceError>

    /**
     * teamId is required and teamName has no default, so both must be supplied. The call returns a
     * teams response, not a plain status.
     */
    suspend fun updateFavoriteTeam(
        teamId: Int,
        favorite: Boolean? = null,
        sport: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        ageRange: Int? = null,
        sex: String? = null,
        teamName: String?
    ): DataResource<OurArenaTeamsResponse, ResourceError>

    /**
     * The call takes the same filters as getEventsForSport along with the event, and
     * getOnlyFavorites must be passed. It returns an events response.
     */
    suspend fun setFavoriteForEvent(
        sport: String? = null,
        teamIds: String? = null,
        sex: String? = null,
        ageRange: Int? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: Long? = null,
        end: Long? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null,
        event: OurArenaEventResponse,
        getOnlyFavorites: Boolean
    ): DataResource<OurArenaEventsResponse, ResourceError>

    /**
     * The call takes the same filters and event as setFavoriteForEvent, but it has no
     * getOnlyFavorites flag.
     */
    suspend fun setNotificationForEvent(
        sport: String? = null,
        teamIds: String? = null,
        sex: String? = null,
        ageRange: Int? = null,
        divisionIds: String? = null,
        leagueIds: String? = null,
        offset: Int? = null,
        limit: Int? = null,
        start: Long? = null,
        end: Long? = null,
        teamName: String? = null,
        listType: Int? = null,
        roundId: Int? = null,
        event: OurArenaEventResponse
    ): DataResource<OurArenaEventsResponse, ResourceError>

    /**
     * The insert flag chooses which direction the change goes, and eventId may be null.
     */
    suspend fun updateNotificationForEvent(
        eventId: Int?,
        insert: Boolean
    ): DataResource<OurArenaEventsResponse, ResourceError>

    /**
     * The event IDs are passed as one nullable String with no default, and the call returns a list
     * of scores.
     */
    suspend fun getScores(
        eventIds: String?
    ): DataResource<List<OurArenaScoreResponse>, ResourceError>

    /**
     * forCast has no default, so every caller must state it explicitly.
     */
    suspend fun getStreamLink(
        eventId: Int? = null,
        forCast: Boolean
    ): DataResource<PlaySuccess, ResourceError>

    /** The events with this id, marked with the kept favourites and notifications. */
    suspend fun getEvent(eventId: Int?): DataResource<OurArenaEventsResponse, ResourceError>

    /** Drops the kept notification of this event. */
    suspend fun deleteEventNotification(eventId: Int): DataResource<OurArenaEventsResponse, ResourceError>
}
