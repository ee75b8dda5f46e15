/*
 * Declares the single Room database behind local storage, holding channel groups, channels, their
 * EPG programmes and sync records, radios and radio groups, VOD groups, movies, shows with seasons
 * and episodes, and the favorite and notification rows for each kind. Room generates the concrete
 * subclass at build time. Callers reach each table only through the abstract DAO getters, which
 * Room implements too. Dates and the VOD enum types are mapped to and from columns by
 * RoomConverters, registered once here so the mapping reaches every entity and DAO.
 */
package com.zenvelio.iptv.data.local.dbstore

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zenvelio.iptv.data.local.dbstore.converters.RoomConverters
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgProgrammeDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgSyncDataDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelGroupsDao
import com.zenvelio.iptv.data.local.dbstore.dao.EpisodeFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.MovieDao
import com.zenvelio.iptv.data.local.dbstore.dao.MovieFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventNotificationDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaLeagueFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaTeamFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.RadioDao
import com.zenvelio.iptv.data.local.dbstore.dao.RadioFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.RadioGroupDao
import com.zenvelio.iptv.data.local.dbstore.dao.ShowFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.TvEpisodeDao
import com.zenvelio.iptv.data.local.dbstore.dao.TvSeasonDao
import com.zenvelio.iptv.data.local.dbstore.dao.TvShowDao
import com.zenvelio.iptv.data.local.dbstore.dao.VodGroupDao
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.channel.FavoriteChannel
import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent
import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague
import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam
import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent
import com.zenvelio.iptv.data.models.radio.FavoriteRadio
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.models.vod.FavoriteEpisode
import com.zenvelio.iptv.data.models.vod.FavoriteMovie
import com.zenvelio.iptv.data.models.vod.FavoriteShow
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.movies.Movie
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

/**
 * The entities list fixes the tables Room creates and validates, and a DAO query on a table whose
 * entity is not listed fails Room's compile-time check. The version is stored in the database
 * file, so after adding, removing or changing an entity it must be raised above 38; otherwise Room
 * refuses to open an existing file whose schema no longer matches. exportSchema = false means no
 * schema JSON is written at build time, so there is no exported history to compare against when
 * writing migrations.
 */
@Database(
    entities = [ChannelGroup::class, Channel::class, ChannelEpgProgramme::class, ChannelEpgSyncData::class, FavoriteChannel::class,
        FavoriteShow::class, FavoriteMovie::class, FavoriteEpisode::class, RadioGroup::class, Radio::class,
        FavoriteRadio::class, VodGroup::class, Movie::class, TvShow::class,
        TvShowSeason::class, TvShowEpisode::class, FavoriteOurArenaTeam::class, FavoriteOurArenaLeague::class,
        FavoriteOurArenaEvent::class, NotificationOurArenaEvent::class],
    version = 38, exportSchema = false
)
/**
 * Registering the converters at database level makes them apply to every entity and DAO below, so
 * Date and VOD enum fields need no per-field annotation.
 */
@TypeConverters(RoomConverters::class)
abstract class ChannelsDatabase: RoomDatabase() {
    /**
     * Room's generated subclass implements each getter, and the returned DAO runs its queries
     * against this database instance; callers never construct DAOs themselves but obtain them from
     * an instance of this class.
     */
    abstract fun getChannelGroupsDao(): ChannelGroupsDao
    abstract fun getChannelDao(): ChannelDao
    abstract fun getChannelEpgProgrammeDao(): ChannelEpgProgrammeDao
    abstract fun getChannelEpgSyncDataDao(): ChannelEpgSyncDataDao
    abstract fun getFavoriteChannelDao(): ChannelFavoritesDao
    abstract fun getShowFavoritesDao(): ShowFavoritesDao
    abstract fun getMovieFavoritesDao(): MovieFavoritesDao
    abstract fun getEpisodeFavoritesDao(): EpisodeFavoritesDao
    abstract fun getRadioGroupDao(): RadioGroupDao
    abstract fun getRadioDao(): RadioDao
    abstract fun getFavoriteRadioDao(): RadioFavoritesDao
    abstract fun getVodGroupDao(): VodGroupDao
    abstract fun getMovieDao(): MovieDao
    abstract fun getTvShowDao(): TvShowDao
    abstract fun getTvSeasonDao(): TvSeasonDao
    abstract fun getTvEpisodeDao(): TvEpisodeDao
    abstract fun getOurArenaTeamFavoritesDao(): OurArenaTeamFavoritesDao
    abstract fun getOurArenaLeagueFavoritesDao(): OurArenaLeagueFavoritesDao
    abstract fun getOurArenaEventFavoritesDao(): OurArenaEventFavoritesDao
    abstract fun getOurArenaEventNotificationDao(): OurArenaEventNotificationDao
}
