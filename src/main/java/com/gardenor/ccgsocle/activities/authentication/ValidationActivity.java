/*
 * Shows ValidationFragment in a non-collapsing toolbar screen titled with R.string.create_account.
 */
package com.gardenor.ccgsocle.activities.authentication;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.authentication.ValidationFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Shown after a signup: the account is created, back to the home screen.
 */
public class ValidationActivity extends BaseToolbarActivity {

    /**
     * No extras: the screen gets nothing from the signup that opened it.
     */
    public static void openMe(Context context) {
        context.startActivity(new Intent(context, ValidationActivity.class));
    }

    /**
     * Unlike the other authentication screens, onCreate is not overridden here, so
     * activateHomeAsUp is never called.
     */
    @Override
    public Fragment getContentFragment() {
        return ValidationFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.create_account);
        params.isCollapsing = false;
        return params;
    }
}
