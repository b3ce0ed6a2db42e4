package com.galdanex.iptvapp.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the activity it was created for.
 */
public class BottomNavListener implements BottomNavigationView.b_2 {
    public final MainActivity mainActivity;
    public BottomNavListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;

    }
}
