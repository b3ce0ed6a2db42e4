/*
 * Room DAO for Favorite rows: read all of them, or insert one. With the id left at 0, Room
 * generates the key, so inserting the same channel twice adds two rows.
 */
package com.galdanex.iptvapp.DB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.galdanex.iptvapp.model.Favorite;

import java.util.List;

@Dao
public interface FavoriteDao {
    @Query("SELECT * FROM Favorite")
    List<Favorite> getAll();

    @Insert
    void insert(Favorite favorite);
}
