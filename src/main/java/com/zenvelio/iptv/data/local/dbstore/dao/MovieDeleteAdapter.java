/*
 * Deletes one tb_movies row keyed by movieId; every other Movie field is ignored.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.movies.Movie;

public final class MovieDeleteAdapter extends EntityDeletionOrUpdateAdapter<Movie> {
    public MovieDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tb_movies` WHERE `movieId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Movie entity) {
        // Only the key is bound, so a Movie carrying just the right movieId is enough to delete
        // its row.
        statement.bindLong(1, entity.getMovieId());
    }
}
