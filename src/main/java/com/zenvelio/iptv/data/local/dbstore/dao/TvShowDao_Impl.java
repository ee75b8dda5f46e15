/*
 * Implements the TvShow data access object on a Room database. Writes go through three adapter
 * objects, and each call runs in its own transaction. Reads run fixed SQL against tb_tv_show and
 * rebuild TvShow objects one column at a time: nullable columns are copied through an isNull
 * check, integer flags become booleans, and the group, home-group and content-type columns pass
 * through the shared RoomConverters instance. Four list queries share one sort order, and findOne
 * returns the first matching row or null. getShowWithSeasons reads in two passes inside a
 * transaction: it gathers show ids, has the season-fetch helper fill one list per id from
 * tb_season, then pairs each show with its list.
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
import com.zenvelio.iptv.data.models.vod.shows.TvShow;
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason;
import com.zenvelio.iptv.data.models.vod.shows.TvShowWithSeasons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Warnings of these two kinds are silenced for every member of the class, so new unchecked casts
 * or deprecated calls added anywhere below will not show up at compile time either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvShowDao_Impl implements TvShowDao {
  // Every query and transaction in this class runs on this database. The three adapters are built
  // on the same instance, so their writes happen inside the transactions the write methods open
  // here.
  public final RoomDatabase __db;

  // One converter instance, created with this DAO and used by every read. It turns the stored
  // group_name and home_group strings and the vod_type integer back into model values. The reads
  // pass null straight to it when a column is NULL, so its methods must accept null.
  public final RoomConverters __converters = new RoomConverters();

  // Writes TvShow rows for both insert overloads. Its insertAndReturnId and insertAndReturnIdsList
  // results are returned to callers unchanged.
  public final TvShowInsertAdapter __insertAdapterOfTvShow;

  // Removes TvShow rows for both delete overloads, through handle for one show and handleMultiple
  // for a list.
  public final TvShowDeleteAdapter __deleteAdapterOfTvShow;

  // Updates existing TvShow rows for both update overloads, through handle and handleMultiple,
  // mirroring the delete adapter.
  public final TvShowUpdateAdapter __updateAdapterOfTvShow;

  // Field initializers run before this body, so __converters already exists when the insert and
  // update adapters receive this DAO as their first argument. The delete adapter is given only the
  // database.
  public TvShowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTvShow = new TvShowInsertAdapter(this, __db);
    this.__deleteAdapterOfTvShow = new TvShowDeleteAdapter(__db);
    this.__updateAdapterOfTvShow = new TvShowUpdateAdapter(this, __db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes for the database to supply, because this DAO builds its own
    // RoomConverters in the __converters field instead of asking for one.
    return Collections.emptyList();
  }

  // Inserts one show inside its own transaction and returns the row id that the insert adapter
  // reports for it.
  @Override
  public long insert(final TvShow tvShow) {
    // Checks that the caller is not inside a suspending (coroutine) transaction before this
    // blocking call opens a transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The insert runs between begin and end so that a failure leaves no partial write behind.
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfTvShow.insertAndReturnId(tvShow);
      // Success is marked only after the adapter returns. If the insert throws, this step is
      // skipped and endTransaction rolls the write back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, including exceptions, so the transaction opened above is always
      // closed. Without it the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  // Inserts a whole list in one transaction: if any row fails, none of the list is committed. The
  // returned list is whatever the adapter's insertAndReturnIdsList builds.
  @Override
  public List<Long> insert(final List<? extends TvShow> shows) {
    // Applies the same suspending-transaction guard as the single-row insert, since this call also
    // blocks the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter handles the full list inside the open transaction, so all rows commit together
      // at endTransaction.
      final List<Long> _result = __insertAdapterOfTvShow.insertAndReturnIdsList(shows);
      // Reached only if every insert in the list succeeded, which makes the batch all-or-nothing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one show through the delete adapter. The transaction wraps a single statement, so
  // either the delete completes or endTransaction rolls it back.
  @Override
  public void delete(final TvShow show) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter decides which row to remove from the show it is given. This method does not
      // look at the object itself.
      __deleteAdapterOfTvShow.handle(show);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a list of shows in one transaction, so an exception partway through the list undoes
  // the deletes that already ran.
  @Override
  public void delete(final List<? extends TvShow> shows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is passed to the adapter inside the same transaction. An empty list simply
      // commits nothing.
      __deleteAdapterOfTvShow.handleMultiple(shows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one show through the update adapter inside its own transaction. The method returns
  // nothing, so callers cannot learn from it how many rows changed.
  @Override
  public void update(final TvShow show) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter writes the show's current field values over the stored row; this DAO adds no
      // checks of its own.
      __updateAdapterOfTvShow.handle(show);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates many shows atomically: all updates commit together at endTransaction, or, if one
  // fails, none do.
  @Override
  public void update(final List<? extends TvShow> shows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes to handleMultiple while the transaction is open, which keeps the batch
      // in one commit.
      __updateAdapterOfTvShow.handleMultiple(shows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the entire tb_tv_show table into new TvShow objects in the shared sort order. An empty
  // table gives an empty list, never null.
  @Override
  public List<TvShow> getAllShows() {
    // Sorting is by home_group descending, then home_position, vod_type, title and original_title
    // ascending. In SQLite NULL sorts before every value, so NULLs come first in the ascending
    // keys and last in the descending one. For example, shows in one home group with home_position
    // 2, NULL and 1 come out as NULL, 1, 2.
    final String _sql = "SELECT * FROM tb_tv_show ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    // Takes a statement with zero bind arguments. The matching release in the finally block
    // returns it so later queries can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The blocking query runs only after the suspending-transaction check above. No transaction is
    // opened, because a single SELECT is already consistent on its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before the loop, because SELECT * leaves their positions
      // to the table layout. A missing column throws here rather than producing wrong values
      // later.
      final int _columnIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _columnIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
      final int _columnIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _columnIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      // The SQL column is named cast while the model field is castMembers, so renaming either side
      // means changing this lookup.
      final int _columnIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _columnIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _columnIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
      final int _columnIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _columnIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
      final int _columnIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _columnIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _columnIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
      final int _columnIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _columnIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
      final int _columnIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
      final int _columnIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
      final int _columnIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _columnIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      // The list is pre-sized to the row count so adding rows never grows it. Zero rows gives an
      // empty list.
      final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so the first call lands on row 0
      // and the loop ends after the last row.
      while (_cursor.moveToNext()) {
        final TvShow _item;
        _item = new TvShow();
        final int _tmpShowId;
        // showId is read without a NULL check, so a NULL stored there would come back as 0.
        _tmpShowId = _cursor.getInt(_columnIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final String _tmpTitle;
        // Nullable text columns keep NULL as Java null instead of an empty string. For example, a
        // row with no original_title gives getOriginalTitle() == null.
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpOriginalTitle;
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null;
        } else {
          _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle);
        }
        _item.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_columnIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_columnIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpDirector;
        if (_cursor.isNull(_columnIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_columnIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpCastMembers;
        if (_cursor.isNull(_columnIndexOfCastMembers)) {
          _tmpCastMembers = null;
        } else {
          _tmpCastMembers = _cursor.getString(_columnIndexOfCastMembers);
        }
        _item.setCastMembers(_tmpCastMembers);
        final Integer _tmpYear;
        if (_cursor.isNull(_columnIndexOfYear)) {
          // year is boxed as Integer so that a missing year stays null instead of turning into 0.
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_columnIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final String _tmpRating;
        if (_cursor.isNull(_columnIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_columnIndexOfRating);
        }
        _item.setRating(_tmpRating);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_columnIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmpPosterUrl;
        if (_cursor.isNull(_columnIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_columnIndexOfPosterUrl);
        }
        _item.setPosterUrl(_tmpPosterUrl);
        final String _tmpSmallPosterUrl;
        if (_cursor.isNull(_columnIndexOfSmallPosterUrl)) {
          _tmpSmallPosterUrl = null;
        } else {
          _tmpSmallPosterUrl = _cursor.getString(_columnIndexOfSmallPosterUrl);
        }
        _item.setSmallPosterUrl(_tmpSmallPosterUrl);
        // group_name is read as text and passed to the converter, which receives null when the
        // column is NULL.
        final String _tmp;
        if (_cursor.isNull(_columnIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_columnIndexOfVodGroupCategory);
        }
        _item.setVodGroupCategory(__converters.toVodGroupCategory(_tmp));
        final long _tmpLastPlayTime;
        // last_play_time is read as a primitive long with no NULL check, so NULL reads as 0.
        _tmpLastPlayTime = _cursor.getLong(_columnIndexOfLastPlayTime);
        _item.setLastPlayTime(_tmpLastPlayTime);
        final int _tmpSeasonsCount;
        // seasons_count and episodes_count are read as plain ints, so NULL in either becomes 0 on
        // the model.
        _tmpSeasonsCount = _cursor.getInt(_columnIndexOfSeasonsCount);
        _item.setSeasonsCount(_tmpSeasonsCount);
        final int _tmpEpisodesCount;
        _tmpEpisodesCount = _cursor.getInt(_columnIndexOfEpisodesCount);
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpAgeRating;
        if (_cursor.isNull(_columnIndexOfAgeRating)) {
          _tmpAgeRating = null;
        } else {
          _tmpAgeRating = _cursor.getInt(_columnIndexOfAgeRating);
        }
        _item.setAgeRating(_tmpAgeRating);
        final String _tmp_1;
        // home_group is also read as a string and goes through toVodHomeGroup before it reaches
        // the model.
        if (_cursor.isNull(_columnIndexOfVodHomeGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfVodHomeGroup);
        }
        _item.setVodHomeGroup(__converters.toVodHomeGroup(_tmp_1));
        final Integer _tmpHomePosition;
        if (_cursor.isNull(_columnIndexOfHomePosition)) {
          _tmpHomePosition = null;
        } else {
          _tmpHomePosition = _cursor.getInt(_columnIndexOfHomePosition);
        }
        _item.setHomePosition(_tmpHomePosition);
        final Integer _tmp_2;
        // vod_type is read as an integer, unlike the two text-backed converted columns, and null
        // is passed on when it is missing.
        if (_cursor.isNull(_columnIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_columnIndexOfVodContentType);
        }
        _item.setVodContentType(__converters.toVodContentType(_tmp_2));
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_columnIndexOfFavorite);
        // Any non-zero integer counts as true: a stored 1 or 2 gives true, and 0 or NULL, which
        // reads as 0, gives false.
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_columnIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_columnIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final boolean _tmpWatched;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_columnIndexOfWatched);
        // watched follows the same rule as favorite: a non-zero integer is true.
        _tmpWatched = _tmp_4 != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws. It closes the cursor first, then releases the statement, so
      // neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first tb_tv_show row whose showId equals the argument, or null when no row
  // matches.
  @Override
  public TvShow findOne(final Integer showId) {
    final String _sql = "SELECT * FROM tb_tv_show WHERE showId = ?";
    // Takes a statement with one bind slot for the showId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since showId = NULL is never true in SQL, the query returns no
    // rows and the method returns null.
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and widened to long for binding, so an id of 42 binds as 42L.
      _statement.bindLong(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved the same way as in getAllShows, by name and failing fast if one is
      // missing.
      final int _columnIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _columnIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
      final int _columnIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _columnIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _columnIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _columnIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _columnIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
      final int _columnIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _columnIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
      final int _columnIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _columnIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _columnIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
      final int _columnIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _columnIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
      final int _columnIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
      final int _columnIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
      final int _columnIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _columnIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final TvShow _result;
      // Only the first row is mapped. If several rows matched, the rest are ignored, and because
      // the query has no ORDER BY, which row comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new TvShow();
        final int _tmpShowId;
        // Mapping follows the same column rules as the list queries, but fills the single result
        // object directly.
        _tmpShowId = _cursor.getInt(_columnIndexOfShowId);
        _result.setShowId(_tmpShowId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpOriginalTitle;
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null;
        } else {
          _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle);
        }
        _result.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_columnIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_columnIndexOfStreamUrl);
        }
        _result.setStreamUrl(_tmpStreamUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpDirector;
        if (_cursor.isNull(_columnIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_columnIndexOfDirector);
        }
        _result.setDirector(_tmpDirector);
        final String _tmpCastMembers;
        if (_cursor.isNull(_columnIndexOfCastMembers)) {
          _tmpCastMembers = null;
        } else {
          _tmpCastMembers = _cursor.getString(_columnIndexOfCastMembers);
        }
        _result.setCastMembers(_tmpCastMembers);
        final Integer _tmpYear;
        if (_cursor.isNull(_columnIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_columnIndexOfYear);
        }
        _result.setYear(_tmpYear);
        final String _tmpRating;
        if (_cursor.isNull(_columnIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_columnIndexOfRating);
        }
        _result.setRating(_tmpRating);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_columnIndexOfTrailerUrl);
        }
        _result.setTrailerUrl(_tmpTrailerUrl);
        final String _tmpPosterUrl;
        if (_cursor.isNull(_columnIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_columnIndexOfPosterUrl);
        }
        _result.setPosterUrl(_tmpPosterUrl);
        final String _tmpSmallPosterUrl;
        if (_cursor.isNull(_columnIndexOfSmallPosterUrl)) {
          _tmpSmallPosterUrl = null;
        } else {
          _tmpSmallPosterUrl = _cursor.getString(_columnIndexOfSmallPosterUrl);
        }
        _result.setSmallPosterUrl(_tmpSmallPosterUrl);
        final String _tmp;
        if (_cursor.isNull(_columnIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_columnIndexOfVodGroupCategory);
        }
        _result.setVodGroupCategory(__converters.toVodGroupCategory(_tmp));
        final long _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getLong(_columnIndexOfLastPlayTime);
        _result.setLastPlayTime(_tmpLastPlayTime);
        final int _tmpSeasonsCount;
        _tmpSeasonsCount = _cursor.getInt(_columnIndexOfSeasonsCount);
        _result.setSeasonsCount(_tmpSeasonsCount);
        final int _tmpEpisodesCount;
        _tmpEpisodesCount = _cursor.getInt(_columnIndexOfEpisodesCount);
        _result.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpAgeRating;
        if (_cursor.isNull(_columnIndexOfAgeRating)) {
          _tmpAgeRating = null;
        } else {
          _tmpAgeRating = _cursor.getInt(_columnIndexOfAgeRating);
        }
        _result.setAgeRating(_tmpAgeRating);
        final String _tmp_1;
        if (_cursor.isNull(_columnIndexOfVodHomeGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfVodHomeGroup);
        }
        _result.setVodHomeGroup(__converters.toVodHomeGroup(_tmp_1));
        final Integer _tmpHomePosition;
        if (_cursor.isNull(_columnIndexOfHomePosition)) {
          _tmpHomePosition = null;
        } else {
          _tmpHomePosition = _cursor.getInt(_columnIndexOfHomePosition);
        }
        _result.setHomePosition(_tmpHomePosition);
        final Integer _tmp_2;
        if (_cursor.isNull(_columnIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_columnIndexOfVodContentType);
        }
        _result.setVodContentType(__converters.toVodContentType(_tmp_2));
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_columnIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _result.setFavorite(_tmpFavorite);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_columnIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_columnIndexOfLogoUrl);
        }
        _result.setLogoUrl(_tmpLogoUrl);
        final boolean _tmpWatched;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_columnIndexOfWatched);
        _tmpWatched = _tmp_4 != 0;
        _result.setWatched(_tmpWatched);
      } else {
        // No matching row leaves the result null, which callers must handle before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement whether a show was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the shows whose group_name column equals the argument, in the shared sort order.
  @Override
  public List<TvShow> getShowsByGroup(final String name) {
    // The filter compares the raw stored group_name string, while the model receives the converted
    // group value. Callers must therefore pass the stored form.
    final String _sql = "SELECT * FROM tb_tv_show WHERE group_name = ? ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. Because group_name = NULL matches nothing, the result is an empty
    // list, even for shows whose group is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The name is bound as a parameter, not pasted into the SQL, so quotes in a group name
      // cannot change the query.
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _columnIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
      final int _columnIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _columnIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _columnIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _columnIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _columnIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
      final int _columnIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _columnIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
      // The column used in the WHERE clause is read back here and converted to the model's group
      // category.
      final int _columnIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _columnIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _columnIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
      final int _columnIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _columnIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
      final int _columnIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
      final int _columnIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
      final int _columnIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _columnIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      // The list is sized to the number of matching rows. A group with no shows gives an empty,
      // non-null list.
      final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvShow _item;
        _item = new TvShow();
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_columnIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpOriginalTitle;
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null;
        } else {
          _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle);
        }
        _item.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_columnIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_columnIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpDirector;
        if (_cursor.isNull(_columnIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_columnIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpCastMembers;
        if (_cursor.isNull(_columnIndexOfCastMembers)) {
          _tmpCastMembers = null;
        } else {
          _tmpCastMembers = _cursor.getString(_columnIndexOfCastMembers);
        }
        _item.setCastMembers(_tmpCastMembers);
        final Integer _tmpYear;
        if (_cursor.isNull(_columnIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_columnIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final String _tmpRating;
        if (_cursor.isNull(_columnIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_columnIndexOfRating);
        }
        _item.setRating(_tmpRating);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_columnIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmpPosterUrl;
        if (_cursor.isNull(_columnIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_columnIndexOfPosterUrl);
        }
        _item.setPosterUrl(_tmpPosterUrl);
        final String _tmpSmallPosterUrl;
        if (_cursor.isNull(_columnIndexOfSmallPosterUrl)) {
          _tmpSmallPosterUrl = null;
        } else {
          _tmpSmallPosterUrl = _cursor.getString(_columnIndexOfSmallPosterUrl);
        }
        _item.setSmallPosterUrl(_tmpSmallPosterUrl);
        final String _tmp;
        if (_cursor.isNull(_columnIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_columnIndexOfVodGroupCategory);
        }
        // The converted group is stored on each show even though every row here shares the same
        // raw group_name.
        _item.setVodGroupCategory(__converters.toVodGroupCategory(_tmp));
        final long _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getLong(_columnIndexOfLastPlayTime);
        _item.setLastPlayTime(_tmpLastPlayTime);
        final int _tmpSeasonsCount;
        _tmpSeasonsCount = _cursor.getInt(_columnIndexOfSeasonsCount);
        _item.setSeasonsCount(_tmpSeasonsCount);
        final int _tmpEpisodesCount;
        _tmpEpisodesCount = _cursor.getInt(_columnIndexOfEpisodesCount);
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpAgeRating;
        if (_cursor.isNull(_columnIndexOfAgeRating)) {
          _tmpAgeRating = null;
        } else {
          _tmpAgeRating = _cursor.getInt(_columnIndexOfAgeRating);
        }
        _item.setAgeRating(_tmpAgeRating);
        final String _tmp_1;
        if (_cursor.isNull(_columnIndexOfVodHomeGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfVodHomeGroup);
        }
        _item.setVodHomeGroup(__converters.toVodHomeGroup(_tmp_1));
        final Integer _tmpHomePosition;
        if (_cursor.isNull(_columnIndexOfHomePosition)) {
          _tmpHomePosition = null;
        } else {
          _tmpHomePosition = _cursor.getInt(_columnIndexOfHomePosition);
        }
        _item.setHomePosition(_tmpHomePosition);
        final Integer _tmp_2;
        if (_cursor.isNull(_columnIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_columnIndexOfVodContentType);
        }
        _item.setVodContentType(__converters.toVodContentType(_tmp_2));
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_columnIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_columnIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_columnIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final boolean _tmpWatched;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_columnIndexOfWatched);
        _tmpWatched = _tmp_4 != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed even if a column conversion throws partway through the list.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only shows marked as favorites, in the shared sort order.
  @Override
  public List<TvShow> getFavorites() {
    // The query matches favorite = 1 exactly, while the mapping treats any non-zero value as true.
    // A row storing 2 would read as a favorite elsewhere but is left out here.
    final String _sql = "SELECT * FROM tb_tv_show WHERE favorite = 1 ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _columnIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
      final int _columnIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _columnIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _columnIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _columnIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _columnIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
      final int _columnIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _columnIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
      final int _columnIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _columnIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _columnIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
      final int _columnIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _columnIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
      final int _columnIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
      final int _columnIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
      final int _columnIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _columnIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      // No favorites gives an empty list, not null.
      final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvShow _item;
        _item = new TvShow();
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_columnIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpOriginalTitle;
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null;
        } else {
          _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle);
        }
        _item.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_columnIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_columnIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpDirector;
        if (_cursor.isNull(_columnIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_columnIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpCastMembers;
        if (_cursor.isNull(_columnIndexOfCastMembers)) {
          _tmpCastMembers = null;
        } else {
          _tmpCastMembers = _cursor.getString(_columnIndexOfCastMembers);
        }
        _item.setCastMembers(_tmpCastMembers);
        final Integer _tmpYear;
        if (_cursor.isNull(_columnIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_columnIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final String _tmpRating;
        if (_cursor.isNull(_columnIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_columnIndexOfRating);
        }
        _item.setRating(_tmpRating);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_columnIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmpPosterUrl;
        if (_cursor.isNull(_columnIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_columnIndexOfPosterUrl);
        }
        _item.setPosterUrl(_tmpPosterUrl);
        final String _tmpSmallPosterUrl;
        if (_cursor.isNull(_columnIndexOfSmallPosterUrl)) {
          _tmpSmallPosterUrl = null;
        } else {
          _tmpSmallPosterUrl = _cursor.getString(_columnIndexOfSmallPosterUrl);
        }
        _item.setSmallPosterUrl(_tmpSmallPosterUrl);
        final String _tmp;
        if (_cursor.isNull(_columnIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_columnIndexOfVodGroupCategory);
        }
        _item.setVodGroupCategory(__converters.toVodGroupCategory(_tmp));
        final long _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getLong(_columnIndexOfLastPlayTime);
        _item.setLastPlayTime(_tmpLastPlayTime);
        final int _tmpSeasonsCount;
        _tmpSeasonsCount = _cursor.getInt(_columnIndexOfSeasonsCount);
        _item.setSeasonsCount(_tmpSeasonsCount);
        final int _tmpEpisodesCount;
        _tmpEpisodesCount = _cursor.getInt(_columnIndexOfEpisodesCount);
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpAgeRating;
        if (_cursor.isNull(_columnIndexOfAgeRating)) {
          _tmpAgeRating = null;
        } else {
          _tmpAgeRating = _cursor.getInt(_columnIndexOfAgeRating);
        }
        _item.setAgeRating(_tmpAgeRating);
        final String _tmp_1;
        if (_cursor.isNull(_columnIndexOfVodHomeGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfVodHomeGroup);
        }
        _item.setVodHomeGroup(__converters.toVodHomeGroup(_tmp_1));
        final Integer _tmpHomePosition;
        if (_cursor.isNull(_columnIndexOfHomePosition)) {
          _tmpHomePosition = null;
        } else {
          _tmpHomePosition = _cursor.getInt(_columnIndexOfHomePosition);
        }
        _item.setHomePosition(_tmpHomePosition);
        final Integer _tmp_2;
        if (_cursor.isNull(_columnIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_columnIndexOfVodContentType);
        }
        _item.setVodContentType(__converters.toVodContentType(_tmp_2));
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_columnIndexOfFavorite);
        // Every row returned here has favorite = 1, so this always yields true in this method.
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_columnIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_columnIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final boolean _tmpWatched;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_columnIndexOfWatched);
        _tmpWatched = _tmp_4 != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetch TV shows that have a recorded last play time
   */
  @Override
  public List<TvShow> findTvShowsInWatch() {
    // Keeps rows whose last_play_time is greater than zero. NULL, 0 and negative values are all
    // left out, so a show stored with 0 never appears even if it was opened.
    final String _sql = "SELECT * FROM tb_tv_show WHERE last_play_time IS NOT NULL AND last_play_time > 0 ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _columnIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _columnIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
      final int _columnIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
      final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _columnIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _columnIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _columnIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _columnIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
      final int _columnIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _columnIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
      final int _columnIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _columnIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _columnIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
      final int _columnIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
      final int _columnIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
      final int _columnIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
      final int _columnIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
      final int _columnIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
      final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _columnIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      // The list size equals the number of shows with a positive play time.
      final List<TvShow> _result = new ArrayList<TvShow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvShow _item;
        _item = new TvShow();
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_columnIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final String _tmpTitle;
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpOriginalTitle;
        if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null;
        } else {
          _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle);
        }
        _item.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpStreamUrl;
        if (_cursor.isNull(_columnIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_columnIndexOfStreamUrl);
        }
        _item.setStreamUrl(_tmpStreamUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_columnIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpDirector;
        if (_cursor.isNull(_columnIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_columnIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpCastMembers;
        if (_cursor.isNull(_columnIndexOfCastMembers)) {
          _tmpCastMembers = null;
        } else {
          _tmpCastMembers = _cursor.getString(_columnIndexOfCastMembers);
        }
        _item.setCastMembers(_tmpCastMembers);
        final Integer _tmpYear;
        if (_cursor.isNull(_columnIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_columnIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final String _tmpRating;
        if (_cursor.isNull(_columnIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_columnIndexOfRating);
        }
        _item.setRating(_tmpRating);
        final String _tmpTrailerUrl;
        if (_cursor.isNull(_columnIndexOfTrailerUrl)) {
          _tmpTrailerUrl = null;
        } else {
          _tmpTrailerUrl = _cursor.getString(_columnIndexOfTrailerUrl);
        }
        _item.setTrailerUrl(_tmpTrailerUrl);
        final String _tmpPosterUrl;
        if (_cursor.isNull(_columnIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_columnIndexOfPosterUrl);
        }
        _item.setPosterUrl(_tmpPosterUrl);
        final String _tmpSmallPosterUrl;
        if (_cursor.isNull(_columnIndexOfSmallPosterUrl)) {
          _tmpSmallPosterUrl = null;
        } else {
          _tmpSmallPosterUrl = _cursor.getString(_columnIndexOfSmallPosterUrl);
        }
        _item.setSmallPosterUrl(_tmpSmallPosterUrl);
        final String _tmp;
        if (_cursor.isNull(_columnIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_columnIndexOfVodGroupCategory);
        }
        _item.setVodGroupCategory(__converters.toVodGroupCategory(_tmp));
        final long _tmpLastPlayTime;
        // Rows are filtered to a positive last_play_time, so this long is greater than zero for
        // every show returned.
        _tmpLastPlayTime = _cursor.getLong(_columnIndexOfLastPlayTime);
        _item.setLastPlayTime(_tmpLastPlayTime);
        final int _tmpSeasonsCount;
        _tmpSeasonsCount = _cursor.getInt(_columnIndexOfSeasonsCount);
        _item.setSeasonsCount(_tmpSeasonsCount);
        final int _tmpEpisodesCount;
        _tmpEpisodesCount = _cursor.getInt(_columnIndexOfEpisodesCount);
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpAgeRating;
        if (_cursor.isNull(_columnIndexOfAgeRating)) {
          _tmpAgeRating = null;
        } else {
          _tmpAgeRating = _cursor.getInt(_columnIndexOfAgeRating);
        }
        _item.setAgeRating(_tmpAgeRating);
        final String _tmp_1;
        if (_cursor.isNull(_columnIndexOfVodHomeGroup)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_columnIndexOfVodHomeGroup);
        }
        _item.setVodHomeGroup(__converters.toVodHomeGroup(_tmp_1));
        final Integer _tmpHomePosition;
        if (_cursor.isNull(_columnIndexOfHomePosition)) {
          _tmpHomePosition = null;
        } else {
          _tmpHomePosition = _cursor.getInt(_columnIndexOfHomePosition);
        }
        _item.setHomePosition(_tmpHomePosition);
        final Integer _tmp_2;
        if (_cursor.isNull(_columnIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_columnIndexOfVodContentType);
        }
        _item.setVodContentType(__converters.toVodContentType(_tmp_2));
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_columnIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_columnIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_columnIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final boolean _tmpWatched;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_columnIndexOfWatched);
        _tmpWatched = _tmp_4 != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed here exactly as in the other list reads.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every show paired with its tb_season rows. A transaction keeps the show query and the
  // season query on the same data.
  @Override
  public List<TvShowWithSeasons> getShowWithSeasons() {
    // No ORDER BY, so unlike the other list reads, shows come back in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM tb_tv_show";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction stays open across both queries, so no write can land between reading the
    // shows and reading their seasons.
    __db.beginTransaction();
    try {
      // The third argument is true here, unlike the other reads. The cursor is walked twice below,
      // once to collect keys and once to build results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _columnIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
        final int _columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _columnIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
        final int _columnIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
        final int _columnIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _columnIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
        final int _columnIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
        final int _columnIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _columnIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _columnIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
        final int _columnIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
        final int _columnIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
        final int _columnIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
        final int _columnIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
        final int _columnIndexOfSeasonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seasons_count");
        final int _columnIndexOfEpisodesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes_count");
        final int _columnIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
        final int _columnIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
        final int _columnIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
        final int _columnIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
        final int _columnIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
        final int _columnIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
        // Maps each show id to the list that will hold its seasons. Long keys match the long
        // values bound into the season query.
        final LongSparseArray<ArrayList<TvShowSeason>> _collectionSeasons = new LongSparseArray<ArrayList<TvShowSeason>>();
        // First pass: collect the id of every show row before any seasons are fetched.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_columnIndexOfShowId);
          // A repeated id keeps its first list, so two rows with the same showId would share one
          // list rather than each getting its own.
          if (!_collectionSeasons.containsKey(_tmpKey)) {
            // Every id gets an empty list now. This is what lets the fetch helper add seasons, and
            // it is why shows with no seasons end up with an empty list rather than null.
            _collectionSeasons.put(_tmpKey, new ArrayList<TvShowSeason>());
          }
        }
        // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
        // Without this the second pass would see no rows.
        _cursor.moveToPosition(-1);
        // Fills the lists in place from tb_season. The same list objects are read back in the
        // second pass.
        __fetchRelationshiptbtvshowseasonAscomgssmediaiptvdatamodelsvodshowsTvShowSeason(_collectionSeasons);
        // One result per show row. An empty table yields an empty list and a season query with no
        // keys.
        final List<TvShowWithSeasons> _result = new ArrayList<TvShowWithSeasons>(_cursor.getCount());
        // Second pass: build each TvShow with the same column rules as the other reads.
        while (_cursor.moveToNext()) {
          final TvShowWithSeasons _item;
          final TvShow _tmpShow;
          _tmpShow = new TvShow();
          final int _tmpShowId;
          _tmpShowId = _cursor.getInt(_columnIndexOfShowId);
          _tmpShow.setShowId(_tmpShowId);
          final String _tmpTitle;
          if (_cursor.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_columnIndexOfTitle);
          }
          _tmpShow.setTitle(_tmpTitle);
          final String _tmpOriginalTitle;
          if (_cursor.isNull(_columnIndexOfOriginalTitle)) {
            _tmpOriginalTitle = null;
          } else {
            _tmpOriginalTitle = _cursor.getString(_columnIndexOfOriginalTitle);
          }
          _tmpShow.setOriginalTitle(_tmpOriginalTitle);
          final String _tmpStreamUrl;
          if (_cursor.isNull(_columnIndexOfStreamUrl)) {
            _tmpStreamUrl = null;
          } else {
            _tmpStreamUrl = _cursor.getString(_columnIndexOfStreamUrl);
          }
          _tmpShow.setStreamUrl(_tmpStreamUrl);
          final String _tmpDescription;
          if (_cursor.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_columnIndexOfDescription);
          }
          _tmpShow.setDescription(_tmpDescription);
          final String _tmpDirector;
          if (_cursor.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null;
          } else {
            _tmpDirector = _cursor.getString(_columnIndexOfDirector);
          }
          _tmpShow.setDirector(_tmpDirector);
          final String _tmpCastMembers;
          if (_cursor.isNull(_columnIndexOfCastMembers)) {
            _tmpCastMembers = null;
          } else {
            _tmpCastMembers = _cursor.getString(_columnIndexOfCastMembers);
          }
          _tmpShow.setCastMembers(_tmpCastMembers);
          final Integer _tmpYear;
          if (_cursor.isNull(_columnIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_columnIndexOfYear);
          }
          _tmpShow.setYear(_tmpYear);
          final String _tmpRating;
          if (_cursor.isNull(_columnIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getString(_columnIndexOfRating);
          }
          _tmpShow.setRating(_tmpRating);
          final String _tmpTrailerUrl;
          if (_cursor.isNull(_columnIndexOfTrailerUrl)) {
            _tmpTrailerUrl = null;
          } else {
            _tmpTrailerUrl = _cursor.getString(_columnIndexOfTrailerUrl);
          }
          _tmpShow.setTrailerUrl(_tmpTrailerUrl);
          final String _tmpPosterUrl;
          if (_cursor.isNull(_columnIndexOfPosterUrl)) {
            _tmpPosterUrl = null;
          } else {
            _tmpPosterUrl = _cursor.getString(_columnIndexOfPosterUrl);
          }
          _tmpShow.setPosterUrl(_tmpPosterUrl);
          final String _tmpSmallPosterUrl;
          if (_cursor.isNull(_columnIndexOfSmallPosterUrl)) {
            _tmpSmallPosterUrl = null;
          } else {
            _tmpSmallPosterUrl = _cursor.getString(_columnIndexOfSmallPosterUrl);
          }
          _tmpShow.setSmallPosterUrl(_tmpSmallPosterUrl);
          final String _tmp;
          if (_cursor.isNull(_columnIndexOfVodGroupCategory)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_columnIndexOfVodGroupCategory);
          }
          _tmpShow.setVodGroupCategory(__converters.toVodGroupCategory(_tmp));
          final long _tmpLastPlayTime;
          _tmpLastPlayTime = _cursor.getLong(_columnIndexOfLastPlayTime);
          _tmpShow.setLastPlayTime(_tmpLastPlayTime);
          final int _tmpSeasonsCount;
          _tmpSeasonsCount = _cursor.getInt(_columnIndexOfSeasonsCount);
          _tmpShow.setSeasonsCount(_tmpSeasonsCount);
          final int _tmpEpisodesCount;
          _tmpEpisodesCount = _cursor.getInt(_columnIndexOfEpisodesCount);
          _tmpShow.setEpisodesCount(_tmpEpisodesCount);
          final Integer _tmpAgeRating;
          if (_cursor.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null;
          } else {
            _tmpAgeRating = _cursor.getInt(_columnIndexOfAgeRating);
          }
          _tmpShow.setAgeRating(_tmpAgeRating);
          final String _tmp_1;
          if (_cursor.isNull(_columnIndexOfVodHomeGroup)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_columnIndexOfVodHomeGroup);
          }
          _tmpShow.setVodHomeGroup(__converters.toVodHomeGroup(_tmp_1));
          final Integer _tmpHomePosition;
          if (_cursor.isNull(_columnIndexOfHomePosition)) {
            _tmpHomePosition = null;
          } else {
            _tmpHomePosition = _cursor.getInt(_columnIndexOfHomePosition);
          }
          _tmpShow.setHomePosition(_tmpHomePosition);
          final Integer _tmp_2;
          if (_cursor.isNull(_columnIndexOfVodContentType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_columnIndexOfVodContentType);
          }
          _tmpShow.setVodContentType(__converters.toVodContentType(_tmp_2));
          final boolean _tmpFavorite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_columnIndexOfFavorite);
          _tmpFavorite = _tmp_3 != 0;
          _tmpShow.setFavorite(_tmpFavorite);
          final String _tmpLogoUrl;
          if (_cursor.isNull(_columnIndexOfLogoUrl)) {
            _tmpLogoUrl = null;
          } else {
            _tmpLogoUrl = _cursor.getString(_columnIndexOfLogoUrl);
          }
          _tmpShow.setLogoUrl(_tmpLogoUrl);
          final boolean _tmpWatched;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_columnIndexOfWatched);
          _tmpWatched = _tmp_4 != 0;
          _tmpShow.setWatched(_tmpWatched);
          final ArrayList<TvShowSeason> _tmpSeasonsCollection;
          final long _tmpKey_1;
          // The id is read again as a long so it matches the key type used when the map was
          // filled.
          _tmpKey_1 = _cursor.getLong(_columnIndexOfShowId);
          // This lookup finds a list for every row, because the first pass put one under each id.
          _tmpSeasonsCollection = _collectionSeasons.get(_tmpKey_1);
          // Pairs the show with its live season list. The list may be empty but is never null.
          _item = new TvShowWithSeasons(_tmpShow,_tmpSeasonsCollection);
          _result.add(_item);
        }
        // Marked successful only after every show has been built, so a failure in mapping still
        // ends the transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are freed inside the transaction, before the outer finally ends
        // it.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Closes the transaction on every path, including when a query or mapping step throws.
      __db.endTransaction();
    }
  }

  // Fills each list in _map with the tb_season rows whose show_id equals that list's key. The
  // caller must put a list under every key first, because rows are only added to lists that
  // already exist.
  public final void __fetchRelationshiptbtvshowseasonAscomgssmediaiptvdatamodelsvodshowsTvShowSeason(
      @NonNull final LongSparseArray<ArrayList<TvShowSeason>> _map) {
    // With no keys there is nothing to look up, so no query is built or run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's long-standing default limit is 999 bound parameters per statement, so larger maps
    // are split rather than bound in one query.
    if (_map.size() > 999) {
      // The utility breaks the keys into smaller maps and calls this method on each one, so 2500
      // shows become three smaller queries. Because the lists are shared, the seasons still land
      // in the caller's map.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptbtvshowseasonAscomgssmediaiptvdatamodelsvodshowsTvShowSeason(map);
        return Unit.INSTANCE;
      });
      // Returns here because the chunked calls have already done all the work, and a full-size
      // query would exceed the limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, and their order must match the fixed cursor positions set
    // below. Adding or reordering a column here means updating those positions too.
    _stringBuilder.append("SELECT `seasonId`,`show_id`,`show_title`,`season_number`,`season_image`,`episodes_count`,`trailer_link`,`vod_type`,`favorite`,`watched` FROM `tb_season` WHERE `show_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, so three shows produce show_id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, one per show id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's key order, starting at index 1 because SQLite parameters are
    // 1-based.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; when called from getShowWithSeasons, this query runs inside
    // the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Unlike the show reads, a missing show_id column does not throw: the method returns, the
      // lists stay empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "show_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the explicit SELECT list, so no lookup by name is needed.
      final int _cursorIndexOfSeasonId = 0;
      final int _cursorIndexOfShowId = 1;
      final int _cursorIndexOfShowTitle = 2;
      final int _cursorIndexOfSeasonNumber = 3;
      final int _cursorIndexOfSeasonImage = 4;
      final int _cursorIndexOfEpisodesCount = 5;
      final int _cursorIndexOfTrailerLink = 6;
      final int _cursorIndexOfVodType = 7;
      final int _cursorIndexOfFavorite = 8;
      final int _cursorIndexOfWatched = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Each season's show_id picks the list that this row belongs to.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TvShowSeason> _tmpRelation = _map.get(_tmpKey);
        // Rows whose show_id has no list in the map are skipped instead of causing an error.
        if (_tmpRelation != null) {
          final TvShowSeason _item_1;
          _item_1 = new TvShowSeason();
          final int _tmpSeasonId;
          // seasonId, show_id and season_number are read without NULL checks, so a NULL in any of
          // them becomes 0.
          _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
          _item_1.setSeasonId(_tmpSeasonId);
          final int _tmpShowId;
          _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
          _item_1.setShowId(_tmpShowId);
          final String _tmpShowTitle;
          if (_cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmpShowTitle = null;
          } else {
            _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
          }
          _item_1.setShowTitle(_tmpShowTitle);
          final int _tmpSeasonNumber;
          _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          _item_1.setSeasonNumber(_tmpSeasonNumber);
          final String _tmpSeasonImage;
          if (_cursor.isNull(_cursorIndexOfSeasonImage)) {
            _tmpSeasonImage = null;
          } else {
            _tmpSeasonImage = _cursor.getString(_cursorIndexOfSeasonImage);
          }
          _item_1.setSeasonImage(_tmpSeasonImage);
          final Integer _tmpEpisodesCount;
          // A season's episodes_count is nullable, unlike the show's own episodes_count, which is
          // read as a plain int.
          if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
            _tmpEpisodesCount = null;
          } else {
            _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
          }
          _item_1.setEpisodesCount(_tmpEpisodesCount);
          final String _tmpTrailerLink;
          if (_cursor.isNull(_cursorIndexOfTrailerLink)) {
            _tmpTrailerLink = null;
          } else {
            _tmpTrailerLink = _cursor.getString(_cursorIndexOfTrailerLink);
          }
          _item_1.setTrailerLink(_tmpTrailerLink);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVodType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfVodType);
          }
          // vod_type uses the same integer converter as the show's content type.
          _item_1.setVodType(__converters.toVodContentType(_tmp_1));
          final boolean _tmpFavorite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
          // favorite and watched on seasons follow the show rule: any non-zero value is true.
          _tmpFavorite = _tmp_2 != 0;
          _item_1.setFavorite(_tmpFavorite);
          final boolean _tmpWatched;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfWatched);
          _tmpWatched = _tmp_3 != 0;
          _item_1.setWatched(_tmpWatched);
          // Seasons are added in the order the cursor returns them. Since this query has no ORDER
          // BY, the order within each list is not fixed by this code.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed in this finally block.
      _cursor.close();
    }
  }
}
