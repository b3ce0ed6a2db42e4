package com.galdanex.iptvapp.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel that was long-pressed in the grid.
 */
@Entity
public class Favorite {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String url;
    public String logo;
}
