// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Starts a Batch session for each activity that starts. */
public class BatchActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Batch.onStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
