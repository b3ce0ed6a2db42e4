/*
 * Click handler for the no-network dialog's OK button. It finishes MainActivity, so the screen
 * closes with no further check of the connection.
 */
package com.galdanex.iptvapp.listener;

import android.view.View;

import com.galdanex.iptvapp.Activity.MainActivity;

/**
 * The no-network dialog's OK: ends the screen.
 */
public class NetworkOkClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public NetworkOkClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.finish();
    }
}
