/*
 * Deletes tb_season rows one TvShowSeason at a time, matching only on seasonId.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason;

public final class TvSeasonDeleteAdapter extends EntityDeletionOrUpdateAdapter<TvShowSeason> {
    public TvSeasonDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `tb_season` WHERE `seasonId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TvShowSeason tvShowSeason) {
        // Every field except seasonId is ignored. A season with seasonId 5 removes only the row
        // whose seasonId is 5, or nothing if no such row exists.
        supportSQLiteStatement.bindLong(1, tvShowSeason.getSeasonId());
    }
}
