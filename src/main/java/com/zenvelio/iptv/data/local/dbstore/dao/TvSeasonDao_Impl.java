/*
 * Reads and writes TV season rows in tb_season through a Room database, and loads each season's
 * episodes from tb_episodes. Writes go through three adapter objects built once in the
 * constructor, and each write call runs in its own transaction that commits only if the adapter
 * returns without throwing. The season readers map each cursor row onto a TvShowSeason by looking
 * up column indexes by name, turning NULL columns into null and stored integers into booleans.
 * getSeasonWithEpisodes adds a second step: it gathers the season ids, fetches all matching
 * episodes with one IN query through the private relationship helper, and pairs each season with
 * its own list.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.zenvelio.iptv.data.local.dbstore.converters.RoomConverters;
import com.zenvelio.iptv.data.models.vod.VodContentType;
import com.zenvelio.iptv.data.models.vod.shows.TvSeasonWithEpisodes;
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode;
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class TvSeasonDao_Impl implements TvSeasonDao {
  /**
   * Every query and transaction in this class runs against this database, and the three adapters
   * are bound to the same instance in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Shared by both insert overloads; it supplies the row ids those methods return.
   */
  public final TvSeasonInsertAdapter insertAdapter;

  /**
   * Shared by both delete overloads, one season or a list of them.
   */
  public final TvSeasonDeleteAdapter deleteAdapter;

  /**
   * Shared by both update overloads, one season or a list of them.
   */
  public final TvSeasonUpdateAdapter updateAdapter;

  /**
   * One instance serves every reader here, turning the stored vod_type integer (which may be NULL)
   * back into a VodContentType for each season and episode row.
   */
  public final RoomConverters __roomConverters = new RoomConverters();

  /**
   * The adapters are created eagerly, so every write method can use them at once; the insert and
   * update adapters are also handed this DAO instance.
   */
  public TvSeasonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new TvSeasonInsertAdapter(this, __db);
    this.deleteAdapter = new TvSeasonDeleteAdapter(__db);
    this.updateAdapter = new TvSeasonUpdateAdapter(this, __db);
  }

  /**
   * Empty because the only converter this DAO uses is the RoomConverters instance it creates
   * itself in __roomConverters, so nothing has to be supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the lists in _map, which is keyed by season id, with the episodes whose season_id
   * matches that key. It adds to the caller's lists in place and returns nothing, so the caller
   * must put an empty list under every key first; a key with no episodes keeps its empty list.
   */
  public final void __fetchRelationshiptbEpisodesAstvshowsvodEpisodesModelsTvShowEpisode(
      @NonNull final LongSparseArray<ArrayList<TvShowEpisode>> _map) {
    // No keys means nothing to look up, and returning here also avoids building an IN clause with
    // no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is passed back into this same method, so a chunk that fits the limit takes the
      // single-query path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptbEpisodesAstvshowsvodEpisodesModelsTvShowEpisode(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `episodeId`,`show_id`,`show_title`,`title`,`original_title`,`stream_url`,`description`,`director`,`cast`,`year`,`length`,`rating`,`trailer_url`,`poster_url`,`sm_poster_url`,`season_id`,`season_number`,`episode_number`,`age_rating`,`last_play_time`,`vod_type`,`favorite`,`watched` FROM `tb_episodes` WHERE `season_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key: with keys 3 and 7 the clause becomes IN (?,?), and the loop
    // below binds 3 to index 1 and 7 to index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1, not 0, and the binding follows the map's own key order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block below even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The season_id column is looked up by name because it links each row back to a map key; if
      // it cannot be found, the method returns and every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "season_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions are right only because they follow the column order of the SELECT
      // text built above; change one and the other must change too.
      final int _cursorIndexOfEpisodeId = 0;
      final int _cursorIndexOfShowId = 1;
      final int _cursorIndexOfShowTitle = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfOriginalTitle = 4;
      final int _cursorIndexOfStreamUrl = 5;
      final int _cursorIndexOfDescription = 6;
      final int _cursorIndexOfDirector = 7;
      final int _cursorIndexOfCast = 8;
      final int _cursorIndexOfYear = 9;
      final int _cursorIndexOfLength = 10;
      final int _cursorIndexOfRating = 11;
      final int _cursorIndexOfTrailerUrl = 12;
      final int _cursorIndexOfPosterUrl = 13;
      final int _cursorIndexOfSmPosterUrl = 14;
      final int _cursorIndexOfSeasonId = 15;
      final int _cursorIndexOfSeasonNumber = 16;
      final int _cursorIndexOfEpisodeNumber = 17;
      final int _cursorIndexOfAgeRating = 18;
      final int _cursorIndexOfLastPlayTime = 19;
      final int _cursorIndexOfVodType = 20;
      final int _cursorIndexOfFavorite = 21;
      final int _cursorIndexOfWatched = 22;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose season_id is not a key in _map gives null here and is skipped, so only
        // requested seasons get episodes.
        final ArrayList<TvShowEpisode> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TvShowEpisode _item_1;
          final int _tmpEpisodeId;
          _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
          final int _tmpShowId;
          _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
          final String _tmpShowTitle;
          // A NULL text column becomes null rather than an empty string; every String and Integer
          // field below follows the same pattern.
          if (_cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmpShowTitle = null;
          } else {
            _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpOriginalTitle;
          if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
            _tmpOriginalTitle = null;
          } else {
            _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
          }
          final String _tmpStreamUrl;
          if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
            _tmpStreamUrl = null;
          } else {
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDirector;
          if (_cursor.isNull(_cursorIndexOfDirector)) {
            _tmpDirector = null;
          } else {
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
          }
          final String _tmpCast;
          if (_cursor.isNull(_cursorIndexOfCast)) {
            _tmpCast = null;
          } else {
            _tmpCast = _cursor.getString(_cursorIndexOfCast);
          }
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final Integer _tmpLength;
          if (_cursor.isNull(_cursorIndexOfLength)) {
            _tmpLength = null;
          } else {
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
          }
          final String _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
          }
          final String _tmpTrailerUrl;
          if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
            _tmpTrailerUrl = null;
          } else {
            _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
          }
          final String _tmpPosterUrl;
          if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
          }
          final String _tmpSmPosterUrl;
          if (_cursor.isNull(_cursorIndexOfSmPosterUrl)) {
            _tmpSmPosterUrl = null;
          } else {
            _tmpSmPosterUrl = _cursor.getString(_cursorIndexOfSmPosterUrl);
          }
          // season_id, season_number and episode_number are read with no null check, straight into
          // primitive int values.
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          final int _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          final String _tmpAgeRating;
          if (_cursor.isNull(_cursorIndexOfAgeRating)) {
            _tmpAgeRating = null;
          } else {
            _tmpAgeRating = _cursor.getString(_cursorIndexOfAgeRating);
          }
          final long _tmpLastPlayTime;
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
          final Integer _tmpVodType;
          if (_cursor.isNull(_cursorIndexOfVodType)) {
            _tmpVodType = null;
          } else {
            _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
          }
          final VodContentType _tmpVodType_1;
          // A NULL vod_type reaches the converter as a null Integer; what comes back in that case
          // depends on RoomConverters.
          _tmpVodType_1 = __roomConverters.toVodContentType(_tmpVodType);
          final boolean _tmpFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          // Any non-zero stored value counts as true: 1 or 2 give true, and only 0 gives false;
          // watched below works the same way.
          _tmpFavorite = _tmp != 0;
          final boolean _tmpWatched;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfWatched);
          _tmpWatched = _tmp_1 != 0;
          // Values are passed by position, so this argument order must match both the
          // TvShowEpisode constructor and the column list of the SELECT.
          _item_1 = new TvShowEpisode(_tmpEpisodeId,_tmpShowId,_tmpShowTitle,_tmpTitle,_tmpOriginalTitle,_tmpStreamUrl,_tmpDescription,_tmpDirector,_tmpCast,_tmpYear,_tmpLength,_tmpRating,_tmpTrailerUrl,_tmpPosterUrl,_tmpSmPosterUrl,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpAgeRating,_tmpLastPlayTime,_tmpVodType_1,_tmpFavorite,_tmpWatched);
          // Episodes are appended in cursor order; the query has no ORDER BY, so their order
          // within a season is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void delete(final List<? extends TvShowSeason> shows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(shows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends TvShowSeason> shows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(shows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends TvShowSeason> shows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(shows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TvShowSeason season) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(season);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final TvShowSeason seasons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(seasons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TvShowSeason season) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(season);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TvSeasonWithEpisodes> getSeasonWithEpisodes() {
    final String _sql = "SELECT * FROM tb_season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
        final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
        final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
        final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
        final int _cursorIndexOfSeasonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "season_image");
        final int _cursorIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
        final int _cursorIndexOfTrailerLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_link");
        final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
        // Keyed by season id: it first collects the ids to fetch, then holds the episode list for
        // each season.
        final LongSparseArray<ArrayList<TvShowEpisode>> _collectionEpisodes = new LongSparseArray<ArrayList<TvShowEpisode>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfSeasonId);
          // A season id that appears twice gets one list, created once and shared by both rows.
          if (!_collectionEpisodes.containsKey(_tmpKey)) {
            _collectionEpisodes.put(_tmpKey, new ArrayList<TvShowEpisode>());
          }
        }
        // Rewinds to before the first row so the second pass sees every season again; without it
        // moveToNext would return false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // Must run between the two passes, since it needs every key collected and fills the lists
        // the second pass hands out. For example, seasons 10 and 11 with two episode rows for
        // season 10 give lists of size 2 and 0.
        __fetchRelationshiptbEpisodesAstvshowsvodEpisodesModelsTvShowEpisode(_collectionEpisodes);
        // The cursor count only sizes the list up front; rows are still added one by one below.
        final List<TvSeasonWithEpisodes> _result = new ArrayList<TvSeasonWithEpisodes>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TvSeasonWithEpisodes _item;
          final TvShowSeason _tmpSeason;
          _tmpSeason = new TvShowSeason();
          final int _tmpSeasonId;
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _tmpSeason.setSeasonId(_tmpSeasonId);
          final int _tmpShowId;
          _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
          _tmpSeason.setShowId(_tmpShowId);
          final String _tmpShowTitle;
          if (_cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmpShowTitle = null;
          } else {
            _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
          }
          _tmpSeason.setShowTitle(_tmpShowTitle);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _tmpSeason.setSeasonNumber(_tmpSeasonNumber);
          final String _tmpSeasonImage;
          if (_cursor.isNull(_cursorIndexOfSeasonImage)) {
            _tmpSeasonImage = null;
          } else {
            _tmpSeasonImage = _cursor.getString(_cursorIndexOfSeasonImage);
          }
          _tmpSeason.setSeasonImage(_tmpSeasonImage);
          final Integer _tmpEpisodesCount;
          if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
            _tmpEpisodesCount = null;
          } else {
            _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
          }
          _tmpSeason.setEpisodesCount(_tmpEpisodesCount);
          final String _tmpTrailerLink;
          if (_cursor.isNull(_cursorIndexOfTrailerLink)) {
            _tmpTrailerLink = null;
          } else {
            _tmpTrailerLink = _cursor.getString(_cursorIndexOfTrailerLink);
          }
          _tmpSeason.setTrailerLink(_tmpTrailerLink);
          final Integer _tmpVodType;
          if (_cursor.isNull(_cursorIndexOfVodType)) {
            _tmpVodType = null;
          } else {
            _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
          }
          final VodContentType _tmpVodType_1;
          _tmpVodType_1 = __roomConverters.toVodContentType(_tmpVodType);
          _tmpSeason.setVodType(_tmpVodType_1);
          final boolean _tmpFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpFavorite = _tmp != 0;
          _tmpSeason.setFavorite(_tmpFavorite);
          final boolean _tmpWatched;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfWatched);
          _tmpWatched = _tmp_1 != 0;
          _tmpSeason.setWatched(_tmpWatched);
          final ArrayList<TvShowEpisode> _tmpEpisodesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfSeasonId);
          // Never null here, because the first pass put a list under every season id read from
          // this same cursor.
          _tmpEpisodesCollection = _collectionEpisodes.get(_tmpKey_1);
          _item = new TvSeasonWithEpisodes(_tmpSeason,_tmpEpisodesCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TvShowSeason> getAllTvSeasons() {
    final String _sql = "SELECT * FROM tb_season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow makes a missing column fail at once with an exception instead of
      // reading the wrong index later.
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
      final int _cursorIndexOfSeasonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "season_image");
      final int _cursorIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _cursorIndexOfTrailerLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_link");
      final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final List<TvShowSeason> _result = new ArrayList<TvShowSeason>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvShowSeason _item;
        _item = new TvShowSeason();
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeasonId(_tmpSeasonId);
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final String _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
        }
        _item.setShowTitle(_tmpShowTitle);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _item.setSeasonNumber(_tmpSeasonNumber);
        final String _tmpSeasonImage;
        if (_cursor.isNull(_cursorIndexOfSeasonImage)) {
          _tmpSeasonImage = null;
        } else {
          _tmpSeasonImage = _cursor.getString(_cursorIndexOfSeasonImage);
        }
        _item.setSeasonImage(_tmpSeasonImage);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final String _tmpTrailerLink;
        if (_cursor.isNull(_cursorIndexOfTrailerLink)) {
          _tmpTrailerLink = null;
        } else {
          _tmpTrailerLink = _cursor.getString(_cursorIndexOfTrailerLink);
        }
        _item.setTrailerLink(_tmpTrailerLink);
        final Integer _tmpVodType;
        if (_cursor.isNull(_cursorIndexOfVodType)) {
          _tmpVodType = null;
        } else {
          _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
        }
        final VodContentType _tmpVodType_1;
        _tmpVodType_1 = __roomConverters.toVodContentType(_tmpVodType);
        _item.setVodType(_tmpVodType_1);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Any non-zero value becomes true, as in the episode mapping.
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpWatched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWatched);
        _tmpWatched = _tmp_1 != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TvShowSeason> getSeasonsForTvShow(final int showId) {
    final String _sql = "SELECT * FROM tb_season WHERE show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int showId widens to a long for binding; the single placeholder is at index 1.
    _statement.bindLong(_argIndex, showId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
      final int _cursorIndexOfSeasonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "season_image");
      final int _cursorIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _cursorIndexOfTrailerLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_link");
      final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final List<TvShowSeason> _result = new ArrayList<TvShowSeason>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvShowSeason _item;
        _item = new TvShowSeason();
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item.setSeasonId(_tmpSeasonId);
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final String _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
        }
        _item.setShowTitle(_tmpShowTitle);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _item.setSeasonNumber(_tmpSeasonNumber);
        final String _tmpSeasonImage;
        if (_cursor.isNull(_cursorIndexOfSeasonImage)) {
          _tmpSeasonImage = null;
        } else {
          _tmpSeasonImage = _cursor.getString(_cursorIndexOfSeasonImage);
        }
        _item.setSeasonImage(_tmpSeasonImage);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final String _tmpTrailerLink;
        if (_cursor.isNull(_cursorIndexOfTrailerLink)) {
          _tmpTrailerLink = null;
        } else {
          _tmpTrailerLink = _cursor.getString(_cursorIndexOfTrailerLink);
        }
        _item.setTrailerLink(_tmpTrailerLink);
        final Integer _tmpVodType;
        if (_cursor.isNull(_cursorIndexOfVodType)) {
          _tmpVodType = null;
        } else {
          _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
        }
        final VodContentType _tmpVodType_1;
        _tmpVodType_1 = __roomConverters.toVodContentType(_tmpVodType);
        _item.setVodType(_tmpVodType_1);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final boolean _tmpWatched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWatched);
        _tmpWatched = _tmp_1 != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TvShowSeason getTvSeasonBy(final int seasonId, final int seasonNumber) {
    final String _sql = "SELECT * FROM tb_season WHERE seasonId = ? AND season_number = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seasonNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
      final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
      final int _cursorIndexOfSeasonImage = CursorUtil.getColumnIndexOrThrow(_cursor, "season_image");
      final int _cursorIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _cursorIndexOfTrailerLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_link");
      final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final TvShowSeason _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        _result = new TvShowSeason();
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setSeasonId(_tmpSeasonId);
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        _result.setShowId(_tmpShowId);
        final String _tmpShowTitle;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmpShowTitle = null;
        } else {
          _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
        }
        _result.setShowTitle(_tmpShowTitle);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _result.setSeasonNumber(_tmpSeasonNumber);
        final String _tmpSeasonImage;
        if (_cursor.isNull(_cursorIndexOfSeasonImage)) {
          _tmpSeasonImage = null;
        } else {
          _tmpSeasonImage = _cursor.getString(_cursorIndexOfSeasonImage);
        }
        _result.setSeasonImage(_tmpSeasonImage);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _result.setEpisodesCount(_tmpEpisodesCount);
        final String _tmpTrailerLink;
        if (_cursor.isNull(_cursorIndexOfTrailerLink)) {
          _tmpTrailerLink = null;
        } else {
          _tmpTrailerLink = _cursor.getString(_cursorIndexOfTrailerLink);
        }
        _result.setTrailerLink(_tmpTrailerLink);
        final Integer _tmpVodType;
        if (_cursor.isNull(_cursorIndexOfVodType)) {
          _tmpVodType = null;
        } else {
          _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
        }
        final VodContentType _tmpVodType_1;
        _tmpVodType_1 = __roomConverters.toVodContentType(_tmpVodType);
        _result.setVodType(_tmpVodType_1);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
        final boolean _tmpWatched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWatched);
        _tmpWatched = _tmp_1 != 0;
        _result.setWatched(_tmpWatched);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room on every path, including when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
