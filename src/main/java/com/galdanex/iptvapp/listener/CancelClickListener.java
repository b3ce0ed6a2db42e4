/*
 * Click handler for the link dialog's No button. It only dismisses MainActivity.linkDialog, which
 * must already exist when the button is clicked.
 */
package com.galdanex.iptvapp.listener;

import android.view.View;

import com.galdanex.iptvapp.Activity.MainActivity;

/**
 * The link dialog's "No": dismisses the dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public CancelClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.linkDialog.dismiss();
    }
}
