package com.zenvelio.iptv.data.remote.api.our_arena

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs

/**
 * sid and sidName are read from prefs on every call, so changes apply to the next request without
 * rebuilding the service. Kotlin's default lazy is synchronized, so concurrent first calls still
 * build the service only once.
 */
class OurArenaNetworkDataSource(
  val client: OurArenaAPIClient,
  val prefs: Prefs,
  val passableConstants: PassableConstants
) {
  // The service is created on first use
  private val apiService: Lazy<OurArenaAPIService> = lazy { client.create(passableConstants) }

  suspend fun getAgeRanges() = apiService.value.getAgeRanges(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value
  )

  suspend fun getDivisions(sport: String?) = apiService.value.getDivisions(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value,
    sport
  )

  /**
   * Does an internal request to the api service.
   *
   * The [prefs] variable alongside the [passableConstants] variable is used internal.
   * You should only be setting the parameters here!
   *
   * @param ids : List of event IDs separated by commas: 1,2,3
   * @param sport : One Sport ID or separated by commas IDs: 1,2,3
   * @param teamIds : One Team ID or IDs separated by commas: 1 or 1,2,3
   * @param sex : Sex filter
   * @param ageRange : Enter only one or no age range
   * @param divisionIds : Enter one or more IDs separated by commas
   * @param leagueIds : Enter one or more IDs separated by commas
   * @param offset : Number required to start
   * @param limit : Number of results required
   * @param start : Start timestamp
   * @param end : End timestamp
   * @param teamName : Use partial or complete name to search teams
   * @param listType : List type filter
   * @param roundIds : Round IDs or separated by commas: 1,2,3
   *
   */
  suspend fun getEvents(
    ids: String? = null, sport: String? = null,
    teamIds: String? = null, sex: String? = null, ageRange: Int? = null,
    divisionIds: String? = null, leagueIds: String? = null,
    offset: Int? = null, limit: Int? = null, start: Long? = null, end: Long? = null,
    teamName: String? = null, listType: Int? = null, roundIds: String? = null
  ) = apiService.value.getEvents(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value,
    ids, sport,
    teamIds, sex,
    ageRange, divisionIds, leagueIds,
    offset, limit, start, end,
    teamName, listType, roundIds
  )

  suspend fun getLeagues(division: Int?, ageRange: Int?, sport: String?, sex: String?) =
    apiService.value.getLeagues(
      prefs.sid,
      prefs.sidName,
      passableConstants.provider.value,
      division,
      ageRange,
      sport,
      sex
    )

  /**
   * The default of -1 is not omitted. It goes out as league_id=-1.
   */
  suspend fun getRoundsFor(leagueId: Int = -1) = apiService.value.getRounds(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value,
    leagueId
  )

  suspend fun getScoresFor(eventIds: String?) = apiService.value.getScoresFor(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value,
    eventIds
  )

  suspend fun getSports() = apiService.value.getSports(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value
  )

  /**
   * eventId fills a path segment, so it must be non-null. Only sid and sidName accompany it.
   */
  suspend fun getStreamLinkFor(eventId: Int?) = apiService.value.getStreamUrl(
    eventId,
    prefs.sid,
    prefs.sidName
  )

  /**
   * Arguments reach the service by position, so this order must follow
   * OurArenaAPIService.getTeams. teamIds fills the "ids" query and teamName fills "name".
   */
  suspend fun getTeams(
    sport: String? = null,
    offset: Int? = null,
    limit: Int? = null,
    teamIds: String? = null,
    division: String? = null,
    league: String? = null,
    ageRange: Int? = null,
    sex: String? = null,
    teamName: String? = null
  ) = apiService.value.getTeams(
    prefs.sid,
    prefs.sidName,
    passableConstants.provider.value,
    sport,
    offset,
    limit,
    teamIds,
    division,
    league,
    ageRange,
    sex,
    teamName,
  )
}
