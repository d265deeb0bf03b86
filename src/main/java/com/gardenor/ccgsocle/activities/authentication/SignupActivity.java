/*
 * Shows SignupFragment in a toolbar screen titled with R.string.create_account, with a
 * non-collapsing toolbar and an up arrow; it is started with no extras.
 */
package com.gardenor.ccgsocle.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.authentication.SignupFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Account creation; once the account is created and logged in, the validation screen follows.
 */
public class SignupActivity extends BaseToolbarActivity {

    public static void openMe(Context context) {
        // The intent is built inline: unlike LoginActivity, there is no getOpenIntent for callers
        // to reuse.
        context.startActivity(new Intent(context, SignupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return SignupFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        // Uses the same title string as ValidationActivity, so both steps of account creation read
        // alike in the toolbar.
        params.title = getString(R.string.create_account);
        params.isCollapsing = false;
        return params;
    }
}
