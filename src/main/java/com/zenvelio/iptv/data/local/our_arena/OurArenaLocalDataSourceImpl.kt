/*
 * Keeps the user's favorite arena events, leagues and teams, plus the events chosen for
 * notifications, each in its own Room table, and exposes them as plain lists of ids. Read methods
 * map stored rows to their id. Update methods insert or delete a row built from the given id and
 * then re-read the table, so callers get the list as it stands after the change.
 */
package com.zenvelio.iptv.data.local.our_arena

import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventNotificationDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaLeagueFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaTeamFavoritesDao
import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent
import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague
import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam
import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent

class OurArenaLocalDataSourceImpl(channelsDatabase: ChannelsDatabase): OurArenaLocalDataSource {

    /**
     * Each DAO is fetched from the database only on first use, so building this class does not
     * touch the database; later calls reuse the same instance.
     */
    private val leagueFavoritesDao: Lazy<OurArenaLeagueFavoritesDao> = lazy { channelsDatabase.getOurArenaLeagueFavoritesDao() }
    private val eventFavoritesDao: Lazy<OurArenaEventFavoritesDao> = lazy { channelsDatabase.getOurArenaEventFavoritesDao() }
    private val teamFavoritesDao: Lazy<OurArenaTeamFavoritesDao> = lazy { channelsDatabase.getOurArenaTeamFavoritesDao() }
    private val eventNotificationDao: Lazy<OurArenaEventNotificationDao> = lazy { channelsDatabase.getOurArenaEventNotificationDao() }

    /**
     * A null result from the DAO becomes an empty list, so callers never see null.
     */
    override suspend fun getFavoriteEvents(): List<Int> {
        return eventFavoritesDao.value.allFavorites?.map {
            it.eventId
        } ?: emptyList()
    }

    override suspend fun getFavoriteLeagues(): List<Int> {
        return leagueFavoritesDao.value.allFavorites?.map {
            it.leagueId
        } ?: emptyList()
    }

    override suspend fun getFavoriteTeams(): List<Int> {
        return teamFavoritesDao.value.allFavorites?.map {
            it.teamId
        } ?: emptyList()
    }

    override suspend fun getNotificationEvents(): List<Int> {
        return eventNotificationDao.value.allNotifications?.map {
            it.eventId
        } ?: emptyList()
    }

    /**
     * favorite decides the action: null only reads, true inserts the event, and false deletes it.
     * For example, with stored ids 3 and 7, updateFavoriteEvent(5, true) returns a list holding 3,
     * 7 and 5, and updateFavoriteEvent(7, false) then returns 3 and 5.
     */
    override suspend fun updateFavoriteEvent(
        eventId: Int,
        favorite: Boolean?
    ): List<Int> {
        return if (favorite == null) {
            eventFavoritesDao.value.allFavorites?.map {
                it.eventId
            } ?: emptyList()
        } else {
            if (favorite) {
                eventFavoritesDao.value.insert(
                    FavoriteOurArenaEvent(eventId = eventId)
                )
            } else {
                // The row to delete is a fresh entity carrying only the event id, so removal
                // depends on the DAO matching rows by that id.
                eventFavoritesDao.value.delete(
                    FavoriteOurArenaEvent(eventId = eventId)
                )
            }
            // Reading after the write returns the whole table, not just the changed id.
            eventFavoritesDao.value.allFavorites?.map {
                it.eventId
            } ?: emptyList()
        }
    }

    /**
     * Same three-way handling as updateFavoriteEvent, applied to league ids.
     */
    override suspend fun updateFavoriteLeague(
        leagueId: Int,
        favorite: Boolean?
    ): List<Int> {
        return if (favorite == null) {
            leagueFavoritesDao.value.allFavorites?.map {
                it.leagueId
            } ?: emptyList()
        } else {
            if (favorite) {
                leagueFavoritesDao.value.insert(
                    FavoriteOurArenaLeague(leagueId = leagueId)
                )
            } else {
                leagueFavoritesDao.value.delete(
                    FavoriteOurArenaLeague(leagueId = leagueId)
                )
            }
            leagueFavoritesDao.value.allFavorites?.map {
                it.leagueId
            } ?: emptyList()
        }
    }

    /**
     * Same three-way handling, applied to team ids.
     */
    override suspend fun updateFavoriteTeam(
        teamId: Int,
        favorite: Boolean?
    ): List<Int> {
        return if (favorite == null) {
            teamFavoritesDao.value.allFavorites?.map {
                it.teamId
            } ?: emptyList()
        } else {
            if (favorite) {
                teamFavoritesDao.value.insert(
                    FavoriteOurArenaTeam(teamId = teamId)
                )
            } else {
                teamFavoritesDao.value.delete(
                    FavoriteOurArenaTeam(teamId = teamId)
                )
            }
            teamFavoritesDao.value.allFavorites?.map {
                it.teamId
            } ?: emptyList()
        }
    }

    /**
     * Unlike the favorite updates, insert cannot be null, so every call issues an insert or a
     * delete before the notification table is re-read.
     */
    override suspend fun updateNotificationEvent(
        eventId: Int,
        insert: Boolean
    ): List<Int> {
        return if (insert) {
            eventNotificationDao.value.insert(
                NotificationOurArenaEvent(eventId = eventId)
            )
            eventNotificationDao.value.allNotifications?.map {
                it.eventId
            } ?: emptyList()
        } else {
            eventNotificationDao.value.delete(
                NotificationOurArenaEvent(eventId = eventId)
            )
            eventNotificationDao.value.allNotifications?.map {
                it.eventId
            } ?: emptyList()
        }
    }
}
