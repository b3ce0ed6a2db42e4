package com.galdanex.iptvapp.parser;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One channel of a playlist, as read from its #EXTINF line and the URL line after it. It is also
 * a row of the channel table.
 */
@Entity
public class PlaylistItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String duration;
    public String name;
    /** The tvg-logo attribute. */
    public String logo;
    /** The group-title attribute. */
    public String group;
    public String url;
}
