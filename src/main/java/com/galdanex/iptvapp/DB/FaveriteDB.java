/*
 * Holds one Room database of Favorite rows per process. It is built on the first getInstance call
 * and reused after that. Main-thread queries are enabled, so callers such as the grid's long-press
 * insert run directly on the UI thread.
 */
package com.galdanex.iptvapp.DB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galdanex.iptvapp.model.Favorite;

/**
 * The favorites, one instance per process. MainActivity reads them on the main thread.
 */
@Database(entities = {Favorite.class}, version = 1, exportSchema = false)
public abstract class FaveriteDB extends RoomDatabase {
    private static FaveriteDB instance;

    public abstract FavoriteDao favoriteDao();

    // Synchronized, so two first callers cannot each build a database. The application context
    // keeps the cached instance from holding on to an activity.
    public static synchronized FaveriteDB getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), FaveriteDB.class, "favorite_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
