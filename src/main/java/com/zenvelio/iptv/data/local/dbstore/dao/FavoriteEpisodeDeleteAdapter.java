/*
 * Deletes a tb_favorite_episode row by episodeId alone; the show and season ids on the entity are
 * not consulted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteEpisode;

public final class FavoriteEpisodeDeleteAdapter extends EntityDeletionOrUpdateAdapter<FavoriteEpisode> {
    public FavoriteEpisodeDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tb_favorite_episode` WHERE `episodeId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteEpisode entity) {
        // Deleting an episode that was never favourited affects no rows.
        statement.bindLong(1, entity.getEpisodeId());
    }
}
