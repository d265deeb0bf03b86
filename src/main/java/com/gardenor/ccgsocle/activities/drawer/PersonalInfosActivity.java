/*
 * Shows PersonalInfosFragment in a non-collapsing toolbar screen titled with
 * R.string.personal_infos, with an up arrow.
 */
package com.gardenor.ccgsocle.activities.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.drawer.PersonalInfosFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * The logged-in user's personal information, which can be modified.
 */
public class PersonalInfosActivity extends BaseToolbarActivity {

    /**
     * Started with no extras: nothing about the user travels in the intent.
     */
    public static void openMe(Context context) {
        context.startActivity(new Intent(context, PersonalInfosActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainHomeActivity refreshes its drawer header in onRestart, which picks up changes made
        // here once the user comes back.
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return PersonalInfosFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.personal_infos);
        params.isCollapsing = false;
        return params;
    }
}
