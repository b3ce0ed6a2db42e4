/*
 * Runs after PlaylistLoadTask has added its channels. An empty playlist, which includes a failed
 * download, gives a short toast naming the link. Otherwise the not-found view is hidden and the
 * channel grid is shown.
 */
package com.galdanex.iptvapp.listener;

import android.view.View;
import android.widget.Toast;

import com.galdanex.iptvapp.Activity.MainActivity;
import com.galdanex.iptvapp.parser.Playlist;

/**
 * Updates the screen after PlaylistLoadTask: the grid when channels came, else a short message.
 */
public class PlaylistLoadCallback {
    public final MainActivity mainActivity;

    public PlaylistLoadCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onLoaded(Playlist playlist) {
        if (playlist.items.isEmpty()) {
            Toast.makeText(mainActivity, "No channels could be loaded from " + MainActivity.lastLink, Toast.LENGTH_SHORT).show();
        } else {
            // notFoundLayout and channelRecycler are static fields of MainActivity, so they must
            // be set before this runs.
            MainActivity.notFoundLayout.setVisibility(View.GONE);
            MainActivity.channelRecycler.setVisibility(View.VISIBLE);
        }
    }
}
