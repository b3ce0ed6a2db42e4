package com.galdanex.iptvapp.listener;

import android.content.DialogInterface;

import com.galdanex.iptvapp.Activity.MainActivity;

/**
 * Clears trackDialogOpen when the track dialog closes, so that it can open again.
 */
public class TrackDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity mainActivity;

    public TrackDialogDismissListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mainActivity.trackDialogOpen = false;
    }
}
