/*
 * Shows the SettingsFragment under a non-collapsing toolbar titled with the settings string, and
 * turns on the up arrow once the base activity is created.
 */
package com.gardenor.ccgsocle.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.settings.SettingsFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Notification switches and the app's information.
 */
public class SettingsActivity extends BaseToolbarActivity {

    public static void openMe(Context context) {
        // No extras are needed: the screen takes no input from its caller.
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow is turned on after the base onCreate has run, in the same order as the
        // other toolbar screens.
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return SettingsFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.settings);
        params.isCollapsing = false;
        return params;
    }
}
