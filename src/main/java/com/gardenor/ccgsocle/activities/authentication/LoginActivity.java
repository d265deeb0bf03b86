/*
 * Opens a toolbar screen that shows LoginFragment under the R.string.log_in title, with a
 * non-collapsing toolbar and an up arrow.
 */
package com.gardenor.ccgsocle.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.authentication.LoginFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Login screen (e-mail and password); it closes itself once logged in.
 */
public class LoginActivity extends BaseToolbarActivity {

    public static void openMe(Context context) {
        context.startActivity(getOpenIntent(context));
    }

    /**
     * A bare explicit intent with no extras or flags, shared by openMe and by callers that start
     * the screen themselves.
     */
    public static Intent getOpenIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return LoginFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        // The title is read from resources when the params are built, so it follows the device
        // language.
        params.title = getString(R.string.log_in);
        params.isCollapsing = false;
        return params;
    }
}
