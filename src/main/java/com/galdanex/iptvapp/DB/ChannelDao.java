/*
 * Room DAO for AppDatabase's channel table. getAll reads every stored PlaylistItem, and insert
 * writes one.
 */
package com.galdanex.iptvapp.DB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galdanex.iptvapp.parser.PlaylistItem;

import java.util.List;

@Dao
public interface ChannelDao {
    /**
     * There is no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM PlaylistItem")
    List<PlaylistItem> getAll();

    /** A stored item, inserted again, replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlaylistItem item);
}
