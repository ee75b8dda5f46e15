/*
 * Writes TvShowEpisode entities into tb_episodes through Room's insertion adapter, binding 23
 * placeholders per entity. Most fields map straight across, but the vod type goes through the
 * owning DAO's converters to become an integer. For that reason the adapter keeps a reference to
 * that DAO.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode;

public final class TvEpisodeInsertAdapter extends EntityInsertionAdapter<TvShowEpisode> {
  /**
   * Held only so that bind can reach the DAO's converters for the vod type column.
   */
  public final TvEpisodeDao_Impl dao;

  public TvEpisodeInsertAdapter(final TvEpisodeDao_Impl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR REPLACE means an episode whose key already exists overwrites the stored row, including
    // its favorite and watched flags.
    return "INSERT OR REPLACE INTO `tb_episodes` (`episodeId`,`show_id`,`show_title`,`title`,`original_title`,`stream_url`,`description`,`director`,`cast`,`year`,`length`,`rating`,`trailer_url`,`poster_url`,`sm_poster_url`,`season_id`,`season_number`,`episode_number`,`age_rating`,`last_play_time`,`vod_type`,`favorite`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final TvShowEpisode entity) {
    // Indices are 1-based and follow the column list in order; episodeId and show_id are never
    // null here.
    statement.bindLong(1, entity.getEpisodeId());
    statement.bindLong(2, entity.getShowId());
    if (entity.getShowTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getShowTitle());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getTitle());
    }
    if (entity.getOriginalTitle() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getOriginalTitle());
    }
    if (entity.getStreamUrl() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getStreamUrl());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getDescription());
    }
    if (entity.getDirector() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getDirector());
    }
    if (entity.getCastMembers() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCastMembers());
    }
    // Year and length are boxed values. A missing one binds NULL, and a present one is stored as
    // an integer, for example 2019 for the year.
    if (entity.getYear() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getYear());
    }
    if (entity.getLength() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getLength());
    }
    if (entity.getRating() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getRating());
    }
    if (entity.getTrailerUrl() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getTrailerUrl());
    }
    if (entity.getPosterUrl() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getPosterUrl());
    }
    if (entity.getSmallPosterUrl() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getSmallPosterUrl());
    }
    // Season id and the season and episode numbers are bound as plain integers with no null check.
    statement.bindLong(16, entity.getSeasonId());
    statement.bindLong(17, entity.getSeasonNumber());
    statement.bindLong(18, entity.getEpisodeNumber());
    if (entity.getAgeRating() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getAgeRating());
    }
    // The last play time is stored as a raw long, bound without conversion.
    statement.bindLong(20, entity.getLastPlayTime());
    // The enum is turned into an Integer by the converters; a null result leaves vod_type as NULL
    // instead of failing.
    final Integer _tmp = dao.converters.fromVodContentType(entity.getVodType());
    if (_tmp == null) {
      statement.bindNull(21);
    } else {
      statement.bindLong(21, _tmp);
    }
    // Favorite and watched are stored as 1 or 0 in the last two columns.
    final int _tmp_1 = entity.getFavorite() ? 1 : 0;
    statement.bindLong(22, _tmp_1);
    final int _tmp_2 = entity.getWatched() ? 1 : 0;
    statement.bindLong(23, _tmp_2);
  }
}
