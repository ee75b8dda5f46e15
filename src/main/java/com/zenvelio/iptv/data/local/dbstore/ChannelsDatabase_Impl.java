/*
 * Concrete Room database behind ChannelsDatabase: it opens the SQLite file through a
 * RoomOpenHelper, sets up change tracking for twenty tables, and hands out one lazily built DAO
 * per data-access interface, each constructed with this instance. The DAO getters share this
 * object's monitor, so concurrent first calls still create a single DAO apiece. clearAllTables
 * empties the same twenty tables inside one transaction, then checkpoints and compacts the file.
 * The public static helpers let other classes read the callback list, set the open database handle
 * and start invalidation tracking, all of which are protected state inherited from RoomDatabase.
 */
package com.zenvelio.iptv.data.local.dbstore;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvelio.iptv.data.local.dbstore.dao.ChannelDao;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgProgrammeDao;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgProgrammeDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgSyncDataDao;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgSyncDataDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelGroupsDao;
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelGroupsDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.EpisodeFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.EpisodeFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.MovieDao;
import com.zenvelio.iptv.data.local.dbstore.dao.MovieDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.MovieFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.MovieFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventNotificationDao;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaEventNotificationDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaLeagueFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaLeagueFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaTeamFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.OurArenaTeamFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.RadioDao;
import com.zenvelio.iptv.data.local.dbstore.dao.RadioDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.RadioFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.RadioFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.RadioGroupDao;
import com.zenvelio.iptv.data.local.dbstore.dao.RadioGroupDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.ShowFavoritesDao;
import com.zenvelio.iptv.data.local.dbstore.dao.ShowFavoritesDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.TvEpisodeDao;
import com.zenvelio.iptv.data.local.dbstore.dao.TvEpisodeDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.TvSeasonDao;
import com.zenvelio.iptv.data.local.dbstore.dao.TvSeasonDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.TvShowDao;
import com.zenvelio.iptv.data.local.dbstore.dao.TvShowDao_Impl;
import com.zenvelio.iptv.data.local.dbstore.dao.VodGroupDao;
import com.zenvelio.iptv.data.local.dbstore.dao.VodGroupDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every table listed in clearAllTables must also be listed in createInvalidationTracker (and the
 * reverse), or observers miss changes or a wipe leaves rows behind; both lists currently hold the
 * same twenty names in the same order.
 */
public final class ChannelsDatabase_Impl extends ChannelsDatabase {
    /**
     * Cached DAO instances, null until their getter first runs. They are volatile so a DAO built
     * under the lock in one thread is seen fully built by another thread's unlocked null check;
     * being public, a direct write here bypasses that lock.
     */
    public volatile ChannelGroupsDao_Impl _channelGroupsDao;
    public volatile ChannelDao_Impl _channelDao;
    public volatile RadioGroupDao_Impl _radioGroupDao;
    public volatile RadioDao_Impl _radioDao;
    public volatile VodGroupDao_Impl _vodGroupDao;
    public volatile TvSeasonDao_Impl _tvSeasonDao;
    public volatile TvEpisodeDao_Impl _tvEpisodeDao;
    public volatile MovieDao_Impl _movieDao;
    public volatile TvShowDao_Impl _tvShowDao;
    public volatile RadioFavoritesDao_Impl _radioFavoritesDao;
    public volatile MovieFavoritesDao_Impl _movieFavoritesDao;
    public volatile ShowFavoritesDao_Impl _showFavoritesDao;
    public volatile OurArenaTeamFavoritesDao_Impl _ourArenaTeamFavoritesDao;
    public volatile OurArenaEventFavoritesDao_Impl _ourArenaEventFavoritesDao;
    public volatile OurArenaLeagueFavoritesDao_Impl _ourArenaLeagueFavoritesDao;
    public volatile OurArenaEventNotificationDao_Impl _ourArenaEventNotificationDao;
    public volatile EpisodeFavoritesDao_Impl _episodeFavoritesDao;
    public volatile ChannelFavoritesDao_Impl _channelFavoritesDao;
    public volatile ChannelEpgProgrammeDao_Impl _channelEpgProgrammeDao;
    public volatile ChannelEpgSyncDataDao_Impl _channelEpgSyncDataDao;

    /**
     * Returns the instance's own mCallbacks list, not a copy, so anything added or removed through
     * it changes which callbacks the database runs.
     */
    public static List getCallbacks(ChannelsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Same result as getCallbacks: the live mCallbacks list of the given instance.
     */
    public static List getCallbackList(ChannelsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Also returns the live mCallbacks list; all three helpers are interchangeable.
     */
    public static List getRegisteredCallbacks(ChannelsDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread (unless the configuration allows main-thread
        // queries), because the deletes and VACUUM below block on disk I/O.
        assertNotMainThread();
        // Opens the database if it is not open yet; the writable handle is needed both for the
        // deletes and for the later checkpoint and VACUUM.
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failure on any table rolls back the ones
            // already emptied and no partial wipe is kept.
            beginTransaction();
            // DELETE without WHERE removes every row but keeps the table and its schema, so the
            // DAOs keep working afterwards.
            _db.execSQL("DELETE FROM `tb_groups`");
            _db.execSQL("DELETE FROM `tb_channels`");
            _db.execSQL("DELETE FROM `tb_channel_epg`");
            _db.execSQL("DELETE FROM `tb_channel_epg_sync`");
            _db.execSQL("DELETE FROM `tb_favorite_channels`");
            _db.execSQL("DELETE FROM `tb_favorite_show`");
            _db.execSQL("DELETE FROM `tb_favorite_movie`");
            _db.execSQL("DELETE FROM `tb_favorite_episode`");
            _db.execSQL("DELETE FROM `tb_radio_groups`");
            _db.execSQL("DELETE FROM `tb_radios`");
            _db.execSQL("DELETE FROM `tb_favorite_radios`");
            _db.execSQL("DELETE FROM `tb_vod_groups`");
            _db.execSQL("DELETE FROM `tb_movies`");
            _db.execSQL("DELETE FROM `tb_tv_show`");
            _db.execSQL("DELETE FROM `tb_season`");
            _db.execSQL("DELETE FROM `tb_episodes`");
            // The last four tables hold favourite teams, leagues, events and event notifications,
            // so user picks are wiped along with the catalogue.
            _db.execSQL("DELETE FROM `tb_pixelot_favorite_team`");
            _db.execSQL("DELETE FROM `tb_pixelot_favorite_league`");
            _db.execSQL("DELETE FROM `tb_pixelot_favorite_event`");
            _db.execSQL("DELETE FROM `tb_pixelot_notification_event`");
            // Only reached when every DELETE succeeded; without this mark endTransaction rolls
            // everything back.
            setTransactionSuccessful();
        } finally {
            // Runs even after an exception, closing the transaction opened above; the checkpoint
            // and VACUUM below then still run, on unchanged tables in that case.
            endTransaction();
            // A FULL write-ahead-log checkpoint copies logged pages into the main file; the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller had an
            // outer transaction still open; otherwise it rebuilds the file and frees the space the
            // deleted rows used.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table map: no table here is tracked under another table's name.
        HashMap<String, String> map = new HashMap<>(0);
        // Empty view map: no database view depends on these tables, so no view-to-table links are
        // needed.
        HashMap<String, Set<String>> map2 = new HashMap<>(0);
        // Observers can only be notified for the twenty names passed here; a table left out would
        // change without any observer or query of it being refreshed.
        return new InvalidationTracker(this, map, map2, "tb_groups", "tb_channels", "tb_channel_epg", "tb_channel_epg_sync", "tb_favorite_channels", "tb_favorite_show", "tb_favorite_movie", "tb_favorite_episode", "tb_radio_groups", "tb_radios", "tb_favorite_radios", "tb_vod_groups", "tb_movies", "tb_tv_show", "tb_season", "tb_episodes", "tb_pixelot_favorite_team", "tb_pixelot_favorite_league", "tb_pixelot_favorite_event", "tb_pixelot_notification_event");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // RoomOpenHelper runs create, open and upgrade steps through the schema delegate built on
        // this instance; the two hex strings are the schema identity hashes it checks against the
        // stored file when opening.
        RoomOpenHelper open = new RoomOpenHelper(configuration, new ChannelsSchemaDelegate(this), "be4e3e2d084a8affe47ac012957d75dd", "2985ceca6611e07e634d3c6c4add9027");
        // The builder starts from the app context held by the configuration.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        // The database name comes from the configuration (a null name gives an in-memory
        // database), and RoomOpenHelper is set as the callback so the factory's helper routes
        // lifecycle events back into Room.
        return configuration.sqliteOpenHelperFactory.create(builder.name(configuration.name).callback(open).build());
    }

    /**
     * No automatic migrations are defined, so the supplied spec map is not read and any version
     * change must be covered by migrations given elsewhere.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList<>();
    }

    /**
     * Empty because no automatic migration needs a spec class.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps every DAO interface to the converter classes its implementation declares as required,
     * so Room can check at build time that each is supplied.
     */
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Raw map filled with all twenty DAOs, one entry apiece; a new DAO needs its own entry
        // here.
        HashMap map = new HashMap();
        map.put(ChannelGroupsDao.class, ChannelGroupsDao_Impl.getRequiredConverters());
        map.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        map.put(RadioGroupDao.class, RadioGroupDao_Impl.getRequiredConverters());
        map.put(RadioDao.class, RadioDao_Impl.getRequiredConverters());
        map.put(VodGroupDao.class, VodGroupDao_Impl.getRequiredConverters());
        map.put(TvSeasonDao.class, TvSeasonDao_Impl.getRequiredConverters());
        map.put(TvEpisodeDao.class, TvEpisodeDao_Impl.getRequiredConverters());
        map.put(MovieDao.class, MovieDao_Impl.getRequiredConverters());
        map.put(TvShowDao.class, TvShowDao_Impl.getRequiredConverters());
        map.put(RadioFavoritesDao.class, RadioFavoritesDao_Impl.getRequiredConverters());
        map.put(MovieFavoritesDao.class, MovieFavoritesDao_Impl.getRequiredConverters());
        map.put(ShowFavoritesDao.class, ShowFavoritesDao_Impl.getRequiredConverters());
        map.put(OurArenaTeamFavoritesDao.class, OurArenaTeamFavoritesDao_Impl.getRequiredConverters());
        map.put(OurArenaEventFavoritesDao.class, OurArenaEventFavoritesDao_Impl.getRequiredConverters());
        map.put(OurArenaLeagueFavoritesDao.class, OurArenaLeagueFavoritesDao_Impl.getRequiredConverters());
        map.put(OurArenaEventNotificationDao.class, OurArenaEventNotificationDao_Impl.getRequiredConverters());
        map.put(EpisodeFavoritesDao.class, EpisodeFavoritesDao_Impl.getRequiredConverters());
        map.put(ChannelFavoritesDao.class, ChannelFavoritesDao_Impl.getRequiredConverters());
        map.put(ChannelEpgProgrammeDao.class, ChannelEpgProgrammeDao_Impl.getRequiredConverters());
        map.put(ChannelEpgSyncDataDao.class, ChannelEpgSyncDataDao_Impl.getRequiredConverters());
        return map;
    }

    /**
     * Double-checked lazy creation: the unlocked read makes later calls cheap, and the second
     * check inside the lock stops two racing threads from each building a DAO. Example: threads A
     * and B both see null; A locks and builds, then B locks, finds the field set and returns A's
     * instance.
     */
    @Override
    public ChannelDao getChannelDao() {
        ChannelDao channelDao;
        if (this._channelDao != null) {
            return _channelDao;
        }
        synchronized (this) {
            if (this._channelDao == null) {
                this._channelDao = new ChannelDao_Impl(this);
            }
            // The result is read inside the lock, so the value returned is the one this block
            // published.
            channelDao = _channelDao;
        }
        return channelDao;
    }

    /**
     * Returns the favourite-channel DAO, created on first call with the same locking scheme as
     * getChannelDao.
     */
    @Override
    public ChannelFavoritesDao getFavoriteChannelDao() {
        ChannelFavoritesDao channelFavoritesDao;
        if (this._channelFavoritesDao != null) {
            return _channelFavoritesDao;
        }
        synchronized (this) {
            if (this._channelFavoritesDao == null) {
                this._channelFavoritesDao = new ChannelFavoritesDao_Impl(this);
            }
            channelFavoritesDao = this._channelFavoritesDao;
        }
        return channelFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the show-favourites DAO.
     */
    @Override
    public ShowFavoritesDao getShowFavoritesDao() {
        ShowFavoritesDao showFavoritesDao;
        if (this._showFavoritesDao != null) {
            return this._showFavoritesDao;
        }
        synchronized (this) {
            if (this._showFavoritesDao == null) {
                this._showFavoritesDao = new ShowFavoritesDao_Impl(this);
            }
            showFavoritesDao = this._showFavoritesDao;
        }
        return showFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the radio-favourites DAO.
     */
    @Override
    public RadioFavoritesDao getFavoriteRadioDao() {
        RadioFavoritesDao radioFavoritesDao;
        if (this._radioFavoritesDao != null) {
            return this._radioFavoritesDao;
        }
        synchronized (this) {
            if (this._radioFavoritesDao == null) {
                this._radioFavoritesDao = new RadioFavoritesDao_Impl(this);
            }
            radioFavoritesDao = this._radioFavoritesDao;
        }
        return radioFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the movie-favourites DAO.
     */
    @Override
    public MovieFavoritesDao getMovieFavoritesDao() {
        MovieFavoritesDao movieFavoritesDao;
        if (this._movieFavoritesDao != null) {
            return this._movieFavoritesDao;
        }
        synchronized (this) {
            if (this._movieFavoritesDao == null) {
                this._movieFavoritesDao = new MovieFavoritesDao_Impl(this);
            }
            movieFavoritesDao = this._movieFavoritesDao;
        }
        return movieFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the channel-group DAO.
     */
    @Override
    public ChannelGroupsDao getChannelGroupsDao() {
        ChannelGroupsDao channelGroupsDao;
        if (this._channelGroupsDao != null) {
            return _channelGroupsDao;
        }
        synchronized (this) {
            if (this._channelGroupsDao == null) {
                this._channelGroupsDao = new ChannelGroupsDao_Impl(this);
            }
            channelGroupsDao = this._channelGroupsDao;
        }
        return channelGroupsDao;
    }

    /**
     * Same lazy, locked creation for the radio DAO.
     */
    @Override
    public RadioDao getRadioDao() {
        RadioDao radioDao;
        if (this._radioDao != null) {
            return this._radioDao;
        }
        synchronized (this) {
            if (this._radioDao == null) {
                this._radioDao = new RadioDao_Impl(this);
            }
            radioDao = this._radioDao;
        }
        return radioDao;
    }

    /**
     * Same lazy, locked creation for the radio-group DAO.
     */
    @Override
    public RadioGroupDao getRadioGroupDao() {
        RadioGroupDao radioGroupDao;
        if (this._radioGroupDao != null) {
            return this._radioGroupDao;
        }
        synchronized (this) {
            if (this._radioGroupDao == null) {
                this._radioGroupDao = new RadioGroupDao_Impl(this);
            }
            radioGroupDao = this._radioGroupDao;
        }
        return radioGroupDao;
    }

    /**
     * Same lazy, locked creation for the episode DAO.
     */
    @Override
    public TvEpisodeDao getTvEpisodeDao() {
        TvEpisodeDao tvEpisodeDao;
        if (this._tvEpisodeDao != null) {
            return this._tvEpisodeDao;
        }
        synchronized (this) {
            if (this._tvEpisodeDao == null) {
                this._tvEpisodeDao = new TvEpisodeDao_Impl(this);
            }
            tvEpisodeDao = this._tvEpisodeDao;
        }
        return tvEpisodeDao;
    }

    /**
     * Same lazy, locked creation for the season DAO.
     */
    @Override
    public TvSeasonDao getTvSeasonDao() {
        TvSeasonDao tvSeasonDao;
        if (this._tvSeasonDao != null) {
            return this._tvSeasonDao;
        }
        synchronized (this) {
            if (this._tvSeasonDao == null) {
                this._tvSeasonDao = new TvSeasonDao_Impl(this);
            }
            tvSeasonDao = this._tvSeasonDao;
        }
        return tvSeasonDao;
    }

    /**
     * Same lazy, locked creation for the show DAO.
     */
    @Override
    public TvShowDao getTvShowDao() {
        TvShowDao tvShowDao;
        if (this._tvShowDao != null) {
            return this._tvShowDao;
        }
        synchronized (this) {
            if (this._tvShowDao == null) {
                this._tvShowDao = new TvShowDao_Impl(this);
            }
            tvShowDao = this._tvShowDao;
        }
        return tvShowDao;
    }

    /**
     * Same lazy, locked creation for the VOD-group DAO.
     */
    @Override
    public VodGroupDao getVodGroupDao() {
        VodGroupDao vodGroupDao;
        if (this._vodGroupDao != null) {
            return _vodGroupDao;
        }
        synchronized (this) {
            if (this._vodGroupDao == null) {
                this._vodGroupDao = new VodGroupDao_Impl(this);
            }
            vodGroupDao = this._vodGroupDao;
        }
        return vodGroupDao;
    }

    /**
     * Same lazy, locked creation for the movie DAO.
     */
    @Override
    public MovieDao getMovieDao() {
        MovieDao movieDao;
        if (this._movieDao != null) {
            return this._movieDao;
        }
        synchronized (this) {
            if (this._movieDao == null) {
                this._movieDao = new MovieDao_Impl(this);
            }
            movieDao = this._movieDao;
        }
        return movieDao;
    }

    /**
     * Same lazy, locked creation for the episode-favourites DAO.
     */
    @Override
    public EpisodeFavoritesDao getEpisodeFavoritesDao() {
        EpisodeFavoritesDao episodeFavoritesDao;
        if (this._episodeFavoritesDao != null) {
            return this._episodeFavoritesDao;
        }
        synchronized (this) {
            if (this._episodeFavoritesDao == null) {
                this._episodeFavoritesDao = new EpisodeFavoritesDao_Impl(this);
            }
            episodeFavoritesDao = this._episodeFavoritesDao;
        }
        return episodeFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the event-favourites DAO.
     */
    @Override
    public OurArenaEventFavoritesDao getOurArenaEventFavoritesDao() {
        OurArenaEventFavoritesDao ourArenaEventFavoritesDao;
        if (this._ourArenaEventFavoritesDao != null) {
            return this._ourArenaEventFavoritesDao;
        }
        synchronized (this) {
            if (this._ourArenaEventFavoritesDao == null) {
                this._ourArenaEventFavoritesDao = new OurArenaEventFavoritesDao_Impl(this);
            }
            ourArenaEventFavoritesDao = this._ourArenaEventFavoritesDao;
        }
        return ourArenaEventFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the league-favourites DAO.
     */
    @Override
    public OurArenaLeagueFavoritesDao getOurArenaLeagueFavoritesDao() {
        OurArenaLeagueFavoritesDao ourArenaLeagueFavoritesDao;
        if (this._ourArenaLeagueFavoritesDao != null) {
            return this._ourArenaLeagueFavoritesDao;
        }
        synchronized (this) {
            if (this._ourArenaLeagueFavoritesDao == null) {
                this._ourArenaLeagueFavoritesDao = new OurArenaLeagueFavoritesDao_Impl(this);
            }
            ourArenaLeagueFavoritesDao = this._ourArenaLeagueFavoritesDao;
        }
        return ourArenaLeagueFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the team-favourites DAO.
     */
    @Override
    public OurArenaTeamFavoritesDao getOurArenaTeamFavoritesDao() {
        OurArenaTeamFavoritesDao ourArenaTeamFavoritesDao;
        if (this._ourArenaTeamFavoritesDao != null) {
            return this._ourArenaTeamFavoritesDao;
        }
        synchronized (this) {
            if (this._ourArenaTeamFavoritesDao == null) {
                this._ourArenaTeamFavoritesDao = new OurArenaTeamFavoritesDao_Impl(this);
            }
            ourArenaTeamFavoritesDao = this._ourArenaTeamFavoritesDao;
        }
        return ourArenaTeamFavoritesDao;
    }

    /**
     * Same lazy, locked creation for the event-notification DAO.
     */
    @Override
    public OurArenaEventNotificationDao getOurArenaEventNotificationDao() {
        OurArenaEventNotificationDao ourArenaEventNotificationDao;
        if (this._ourArenaEventNotificationDao != null) {
            return this._ourArenaEventNotificationDao;
        }
        synchronized (this) {
            if (this._ourArenaEventNotificationDao == null) {
                this._ourArenaEventNotificationDao = new OurArenaEventNotificationDao_Impl(this);
            }
            ourArenaEventNotificationDao = this._ourArenaEventNotificationDao;
        }
        return ourArenaEventNotificationDao;
    }

    /**
     * Same lazy, locked creation for the EPG programme DAO.
     */
    @Override
    public ChannelEpgProgrammeDao getChannelEpgProgrammeDao() {
        ChannelEpgProgrammeDao channelEpgProgrammeDao;
        if (this._channelEpgProgrammeDao != null) {
            return this._channelEpgProgrammeDao;
        }
        synchronized (this) {
            if (this._channelEpgProgrammeDao == null) {
                this._channelEpgProgrammeDao = new ChannelEpgProgrammeDao_Impl(this);
            }
            channelEpgProgrammeDao = this._channelEpgProgrammeDao;
        }
        return channelEpgProgrammeDao;
    }

    /**
     * Same lazy, locked creation for the EPG sync-data DAO. All getters lock on this object, so
     * one slow first call briefly holds up first calls to every other getter.
     */
    @Override
    public ChannelEpgSyncDataDao getChannelEpgSyncDataDao() {
        ChannelEpgSyncDataDao channelEpgSyncDataDao;
        if (this._channelEpgSyncDataDao != null) {
            return this._channelEpgSyncDataDao;
        }
        synchronized (this) {
            if (this._channelEpgSyncDataDao == null) {
                this._channelEpgSyncDataDao = new ChannelEpgSyncDataDao_Impl(this);
            }
            channelEpgSyncDataDao = this._channelEpgSyncDataDao;
        }
        return channelEpgSyncDataDao;
    }

    /**
     * Stores the open database handle in the inherited mDatabase field, which later queries and
     * transactions on this instance go through.
     */
    public static void setDatabase(ChannelsDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    /**
     * Passes the open database to RoomDatabase's tracker setup, which prepares change tracking on
     * it for the tables named in createInvalidationTracker.
     */
    public static void initInvalidationTracker(ChannelsDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }
}
