package com.galdanex.iptvapp.adapter;

/**
 * Plays the channel that was tapped.
 */
public interface ChannelClickListener {
    void startPlayback(String url);
}
