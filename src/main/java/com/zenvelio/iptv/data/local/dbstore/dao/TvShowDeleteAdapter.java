/*
 * Deletes tb_tv_show rows one TvShow at a time, keyed only on showId.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShow;

public final class TvShowDeleteAdapter extends EntityDeletionOrUpdateAdapter<TvShow> {
    public TvShowDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `tb_tv_show` WHERE `showId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TvShow tvShow) {
        // No other field of the show matters here. A show with showId 12 deletes the row whose
        // showId is 12, or nothing if none exists.
        supportSQLiteStatement.bindLong(1, tvShow.getShowId());
    }
}
