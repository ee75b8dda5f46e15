/*
 * Saves a favourite episode with its show and season ids. OR REPLACE makes re-saving an episodeId
 * overwrite its previous show and season instead of failing.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteEpisode;

public final class FavoriteEpisodeInsertAdapter extends EntityInsertionAdapter<FavoriteEpisode> {
    public FavoriteEpisodeInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tb_favorite_episode` (`episodeId`,`show_id`,`season_id`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteEpisode entity) {
        // Positions 1 to 3 follow the column list episodeId, show_id, season_id; swapping any two
        // would silently store ids in the wrong columns.
        statement.bindLong(1, entity.getEpisodeId());
        statement.bindLong(2, entity.getShowId());
        statement.bindLong(3, entity.getSeasonId());
    }
}
