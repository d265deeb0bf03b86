package com.gardenor.core.transition.delegates;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.gardenor.core.transition.helpers.EasyTransitionHelper;

/**
 * Activity side of the shared element transitions started by EasyTransitionHelper.
 */
public class EasyTransitionDelegate {

    private final boolean mEnabled;

    public EasyTransitionDelegate(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * To call before super.onCreate. When the activity was started by
     * EasyTransitionHelper.Builder#startActivity with shared elements, its enter transition is
     * postponed until the content calls Builder#startTransition or #startTransitionImmediately.
     */
    public void beforeOnCreate(Activity activity) {
        if (mEnabled
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra(EasyTransitionHelper.EXTRA_SHARED_ELEMENT_TRANSITION, false)) {
            ActivityCompat.postponeEnterTransition(activity);
        }
    }
}
