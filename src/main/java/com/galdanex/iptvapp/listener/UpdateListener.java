/*
 * Compares a version code read from a realtime database node with the installed app's version
 * code. When the stored number is larger, it shows a dialog whose Update button opens the store
 * page for this package. A read error is only logged.
 */
package com.galdanex.iptvapp.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.galdanex.iptvapp.Activity.MainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the version code on the "iptv app update" node. When it is above the app's own, a dialog
 * offers the update and its button opens the app's store page.
 */
public class UpdateListener implements ValueEventListener {
    public final MainActivity mainActivity;

    public UpdateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Object latest = snapshot.getValue();
        String packageName = mainActivity.getPackageName();
        long current;
        try {
            // PackageInfoCompat gives the version code as a long on every API level, so it
            // compares directly with the stored number.
            current = PackageInfoCompat.getLongVersionCode(mainActivity.getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, no update dialog is shown.
            return;
        }
        // Null, text or any other non-number never shows the dialog. For example, a stored 2
        // against an installed 1 shows it, and a stored 1 against 1 returns here.
        if (!(latest instanceof Number) || ((Number) latest).longValue() <= current) {
            return;
        }
        new AlertDialog.Builder(mainActivity)
                .setTitle("Update available")
                .setMessage("A new version of the app is available.")
                .setPositiveButton("Update", (dialog, which) -> mainActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
                .show();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed or cancelled read only logs a warning; the user sees nothing.
        Log.w("UpdateListener", "update check failed: " + error.getMessage());
    }
}
