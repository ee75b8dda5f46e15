/*
 * Removes TvShowEpisode rows through Room's delete adapter, matching only on the episode id key.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode;

public final class TvEpisodeDeletionAdapter extends EntityDeletionOrUpdateAdapter<TvShowEpisode> {
  public TvEpisodeDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_episodes` WHERE `episodeId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final TvShowEpisode entity) {
    // Only the episode id is bound; every other field of the entity is ignored when deleting.
    statement.bindLong(1, entity.getEpisodeId());
  }
}
