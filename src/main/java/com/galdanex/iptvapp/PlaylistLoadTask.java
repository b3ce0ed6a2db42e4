/*
 * Loads a playlist from MainActivity.lastLink on a background thread and stores each parsed
 * channel through the channel DAO. Back on the main thread, it appends the channels to the
 * adapter's list and passes the playlist to PlaylistLoadCallback. The callback then either shows
 * the grid or shows a toast.
 */
package com.galdanex.iptvapp;

import android.os.AsyncTask;

import com.galdanex.iptvapp.Activity.MainActivity;
import com.galdanex.iptvapp.adapter.ChannelAdapter;
import com.galdanex.iptvapp.listener.PlaylistLoadCallback;
import com.galdanex.iptvapp.parser.Playlist;
import com.galdanex.iptvapp.parser.PlaylistItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads MainActivity.lastLink off the main thread, parses and stores its channels, then adds
 * them to the grid and hands the playlist to the callback.
 */
public class PlaylistLoadTask extends AsyncTask<Void, Void, Playlist> {
    private final MainActivity mainActivity;
    private final ChannelAdapter adapter;
    private final PlaylistLoadCallback callback;

    public PlaylistLoadTask(MainActivity mainActivity, ChannelAdapter adapter, PlaylistLoadCallback callback) {
        this.mainActivity = mainActivity;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    protected Playlist doInBackground(Void... voids) {
        // Any IOException, including a malformed URL or an unreachable host, ends in an empty
        // Playlist. The callback reports that as no channels being loaded.
        try (InputStream in = new URL(MainActivity.lastLink).openStream()) {
            // Channels are inserted one by one before the playlist is returned, so they are
            // already stored when onPostExecute updates the grid.
            Playlist playlist = MainActivity.parsePlaylist(in);
            for (PlaylistItem item : playlist.items) {
                MainActivity.database.channelDao().insert(item);
            }
            return playlist;
        } catch (IOException e) {
            e.printStackTrace();
            return new Playlist();
        }
    }

    @Override
    protected void onPostExecute(Playlist playlist) {
        // Runs on the main thread. When the activity is finishing, neither the grid nor the
        // callback is touched.
        if (mainActivity.isFinishing()) {
            return;
        }
        // Appends to the adapter's list rather than replacing it, so channels that are already
        // shown stay in place.
        adapter.channels.addAll(playlist.items);
        adapter.notifyDataSetChanged();
        callback.onLoaded(playlist);
    }
}
