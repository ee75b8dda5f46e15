/*
 * Declares the arena HTTP API as Retrofit suspend functions. Each one is a GET on a ".json" path
 * resolved against the base URL set in OurArenaAPIClient. Every call sends sid and sid_name, and
 * all except getStreamUrl also send platform. Each result is a NetworkResponse that pairs the
 * decoded success body with an ErrorResponse for failures. A null value for an @Query parameter
 * makes Retrofit leave that key out of the URL, so nullable filters can simply be left unset.
 */
package com.zenvelio.iptv.data.remote.api.our_arena

import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.VodPlayUrlResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaRoundResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaScoreResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OurArenaAPIService {

  @GET("get_age_ranges/list.json")
  suspend fun getAgeRanges(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,
  ): NetworkResponse<List<OurArenaAgeRangeResponse>, ErrorResponse>

  @GET("get_divisions/list.json")
  suspend fun getDivisions(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,
    @Query("sport") sport: String?,
  ): NetworkResponse<List<OurArenaDivisionResponse>, ErrorResponse>

  /**
   * The data source passes all 17 arguments by position, so reordering or inserting parameters
   * here would silently send values under the wrong query keys.
   */
  @GET("get_events/list.json")
  suspend fun getEvents(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,

    @Query("ids") ids: String?,
    @Query("sport") sport: String?,
    @Query("team_ids") teamIds: String?,
    @Query("sex") sex: String?,

    @Query("age_range") ageRange: Int?,
    @Query("division_ids") divisionIds: String?,
    @Query("league_ids") leagueIds: String?,

    @Query("offset") offset: Int? = null,
    @Query("limit") limit: Int? = null,
    @Query("start") start: Long? = null,
    @Query("end") end: Long? = null,

    @Query("team_name") teamName: String? = null,
    @Query("list_type") listType: Int? = null,
    @Query("round_ids") roundIds: String? = null
  ): NetworkResponse<OurArenaEventsResponse, ErrorResponse>

  @GET("get_leagues/list.json")
  suspend fun getLeagues(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,

    @Query("division") division: Int?,
    @Query("age_range") ageRange: Int?,
    @Query("sport") sport: String?,
    @Query("sex") sex: String?
  ): NetworkResponse<List<OurArenaLeagueResponse>, ErrorResponse>

  /**
   * leagueId is a non-null Int, so league_id is always sent: when the caller gives none it goes
   * out as "league_id=-1" instead of being omitted.
   */
  @GET("get_rounds/list.json")
  suspend fun getRounds(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,

    @Query("league_id") leagueId: Int = -1
  ): NetworkResponse<List<OurArenaRoundResponse>, ErrorResponse>

  /**
   * Unlike the list endpoints that take no filter, this returns one score entry per matched event,
   * decoded as a plain list.
   */
  @GET("get_scores/list.json")
  suspend fun getScoresFor(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,
    @Query("event_ids") eventIds: String?
  ): NetworkResponse<List<OurArenaScoreResponse>, ErrorResponse>

  @GET("get_sports/list.json")
  suspend fun getSports(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?
  ): NetworkResponse<List<OurArenaSportResponse>, ErrorResponse>

  /**
   * The event id fills the {id} path segment, for example 42 becomes "get_event_url/42.json".
   * Retrofit rejects a null path value when building the request, so a null eventId fails before
   * anything is sent.
   */
  @GET("get_event_url/{id}.json")
  suspend fun getStreamUrl(
    @Path("id") eventId: Int?,
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?
  ): NetworkResponse<VodPlayUrlResponse, ErrorResponse>

  /**
   * Parameters with defaults come before required ones, so callers must either pass every argument
   * or use named arguments; the data source passes them by position.
   */
  @GET("get_teams/list.json")
  suspend fun getTeams(
    @Query("sid") sid: String?,
    @Query("sid_name") sidName: String?,
    @Query("platform") platform: String?,

    @Query("sport") sport: String? = null,
    @Query("offset") offset: Int? = null,
    @Query("limit") limit: Int? = null,
    @Query("ids") ids: String? = null,

    @Query("division") division: String?,
    @Query("league") league: String?,
    @Query("age_range") ageRange: Int?,
    @Query("sex") sex: String?,
    @Query("name") name: String?
  ): NetworkResponse<OurArenaTeamsResponse, ErrorResponse>
}
