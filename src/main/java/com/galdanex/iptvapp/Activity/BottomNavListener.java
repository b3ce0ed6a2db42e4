/*
 * Switches the main screen between all channels and favorites when a bottom navigation item is
 * chosen, by setting a position on MainActivity's category spinner.
 */
package com.galdanex.iptvapp.Activity;

import android.view.MenuItem;

import com.galdanex.iptvapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;
    public BottomNavListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;

    }

    /** The items show all channels or the favorites, through the category spinner's positions. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item other than favorites selects position 0, which reloads all channels.
        mainActivity.categorySpinner.setSelection(item.getItemId() == R.id.favorites ? 1 : 0);
        return true;
    }
}
