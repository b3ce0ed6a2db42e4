package com.galdanex.iptvapp.DB;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galdanex.iptvapp.parser.PlaylistItem;

/**
 * The stored channels. MainActivity builds it as "room_db".
 */
@Database(entities = {PlaylistItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChannelDao channelDao();
}
