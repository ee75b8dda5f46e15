/*
 * Retrofit interface for the highlights API, which is a tree of sports, leagues, events and their
 * highlights. Each deeper path needs the ids of every level above it. All endpoints send the
 * X-API-Version 2.0 header and pass the session values sid and sid_name as query parameters. Each
 * returns a NetworkResponse carrying either the decoded body or an ErrorResponse. Paths are
 * relative, so Retrofit resolves them against the base URL of the Retrofit instance that creates
 * the service.
 */
package com.zenvelio.iptv.data.remote.api.highlights

import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface HighlightAPIService {
    @GET("sport")
    @Headers("X-API-Version: 2.0")
    suspend fun getSports(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<List<HighlightSport>, ErrorResponse>

    @GET("sport/{sportId}/league")
    @Headers("X-API-Version: 2.0")
    suspend fun getLeagues(
        @Path("sportId") sportId: Int,
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<List<HighlightLeague>, ErrorResponse>

    @GET("sport/{sportId}/league/{leagueId}/event")
    @Headers("X-API-Version: 2.0")
    suspend fun getLeagueEvents(
        @Path("sportId") sportId: Int,
        @Path("leagueId") leagueId: Int,
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<List<HighlightEvent>, ErrorResponse>

    /**
     * Returns a single event object rather than a list, addressed by the sport, league and event
     * ids.
     */
    @GET("sport/{sportId}/league/{leagueId}/event/{eventId}")
    @Headers("X-API-Version: 2.0")
    suspend fun getEvent(
        @Path("sportId") sportId: Int,
        @Path("leagueId") leagueId: Int,
        @Path("eventId") eventId: Int,
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<HighlightEvent, ErrorResponse>

    /**
     * Lists the highlights of one event, which needs all three ids.
     */
    @GET("sport/{sportId}/league/{leagueId}/event/{eventId}/highlights")
    @Headers("X-API-Version: 2.0")
    suspend fun getEventHighlights(
        @Path("sportId") sportId: Int,
        @Path("leagueId") leagueId: Int,
        @Path("eventId") eventId: Int,
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<List<Highlight>, ErrorResponse>
}
