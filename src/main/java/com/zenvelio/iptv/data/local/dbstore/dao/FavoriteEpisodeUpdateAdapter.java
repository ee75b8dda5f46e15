/*
 * Updates show_id and season_id of the favourite-episode row whose episodeId matches the entity,
 * rebinding episodeId to itself.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteEpisode;

public final class FavoriteEpisodeUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteEpisode> {
    public FavoriteEpisodeUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Zero matching rows is not an error; on a constraint conflict only this statement is
        // aborted and rolled back.
        return "UPDATE OR ABORT `tb_favorite_episode` SET `episodeId` = ?,`show_id` = ?,`season_id` = ? WHERE `episodeId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteEpisode entity) {
        statement.bindLong(1, entity.getEpisodeId());
        statement.bindLong(2, entity.getShowId());
        statement.bindLong(3, entity.getSeasonId());
        // This is the WHERE key and is kept equal to position 1, so the episode's key is
        // unchanged.
        statement.bindLong(4, entity.getEpisodeId());
    }
}
