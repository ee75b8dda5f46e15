package com.zenvelio.iptv.data.local.our_arena

/**
 * Favourite teams, leagues and events, and events with a notification, kept as ids in the
 * database. Every call returns the ids stored after it ran.
 */
interface OurArenaLocalDataSource {
    suspend fun getFavoriteEvents(): List<Int>
    suspend fun getFavoriteLeagues(): List<Int>
    suspend fun getFavoriteTeams(): List<Int>
    suspend fun getNotificationEvents(): List<Int>
    suspend fun updateFavoriteEvent(eventId: Int, favorite: Boolean?): List<Int>
    suspend fun updateFavoriteLeague(leagueId: Int, favorite: Boolean?): List<Int>
    suspend fun updateFavoriteTeam(teamId: Int, favorite: Boolean?): List<Int>
    suspend fun updateNotificationEvent(eventId: Int, insert: Boolean): List<Int>
}
