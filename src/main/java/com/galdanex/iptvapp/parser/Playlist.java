package com.galdanex.iptvapp.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A parsed M3U playlist: the attributes of its #EXTM3U header and its channels in file order.
 */
public class Playlist {
    public Map<String, String> header;
    public List<PlaylistItem> items = new ArrayList<>();
}
