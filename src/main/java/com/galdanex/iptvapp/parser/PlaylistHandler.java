package com.galdanex.iptvapp.parser;

/**
 * Receives each item that the parser finishes.
 */
public interface PlaylistHandler {
    void onItem(PlaylistItem item);
}
