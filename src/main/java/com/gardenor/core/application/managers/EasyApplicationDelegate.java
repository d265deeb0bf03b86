/*
 * Connects application-wide events to the app-state and rate-prompt managers, and optionally to
 * Localytics. onCreate must run first: it stores the application and rate helper and registers for
 * activity lifecycle callbacks. When a helper is given, it also subscribes to state changes and
 * prepares the rate manager. Lifecycle callbacks report activity visibility, resume marks the
 * foreground, and a UI-hidden trim marks the background. The rate prompt may launch when a
 * matching activity is first created or when the app returns from background.
 */
package com.gardenor.core.application.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.localytics.android.InAppCampaign;
import com.localytics.android.Localytics;
import com.gardenor.core.application.timing.EasyTimingManager;
import com.gardenor.core.localytics.SilentPushMessagingListener;
import com.gardenor.core.rate.manager.EasyRateHelper;
import com.gardenor.core.rate.manager.EasyRateManager;

public class EasyApplicationDelegate implements Application.ActivityLifecycleCallbacks, EasyApplicationStateManager.EasyApplicationStateListener {

    // ===========================================================
    // Fields
    // ===========================================================

    private Application mApplication;
    /**
     * Null when no helper was passed, which turns off every rate-related branch in this class.
     */
    private EasyRateHelper mEasyRateHelper;

    // ===========================================================
    // Constructors
    // ===========================================================

    public EasyApplicationDelegate() {
    }

    // ===========================================================
    // Custom Methods
    // ===========================================================

    public void onCreate(Application application, boolean hasLocalytics) {
        onCreate(application, null, hasLocalytics);
    }

    public void onCreate(Application application, EasyRateHelper easyRateHelper, boolean hasLocalytics) {
        EasyTimingManager.onAppStartCreate();

        mApplication = application;
        mEasyRateHelper = easyRateHelper;

        // Registration happens whether or not a rate helper exists, so the state manager always
        // sees visibility changes.
        application.registerActivityLifecycleCallbacks(this);

        // The version check runs after init, which is the call that hands the helper to the rate
        // manager.
        if (mEasyRateHelper != null) {
            // Setup an EasyApplicationStateListener.
            EasyApplicationStateManager.get(mApplication).addStateListener(this);

            // Init the easy rate manager
            EasyRateManager.get(mApplication).init(mEasyRateHelper);

            // Check the stored version to manage a potential update.
            EasyRateManager.get(mApplication).checkCurrentVersion();
        }

        if (hasLocalytics) {
            Localytics.autoIntegrate(mApplication);
            // Silent in-app campaigns from Localytics are routed to this delegate's onSilentInApp,
            // which EasyApplication's subclass overrides.
            Localytics.setMessagingListener(new SilentPushMessagingListener(mApplication) {

                @Override
                protected void onSilentInApp(InAppCampaign inAppCampaign) {
                    EasyApplicationDelegate.this.onSilentInApp(inAppCampaign);
                }

                // Returning false declines Localytics' own deep-link handling for every URL.
                @Override
                public boolean localyticsShouldDeeplink(String url) {
                    return false;
                }
            });
        }
    }

    public void onTrimMemory(int level) {
        // Only the UI-hidden level counts as going to background, and other trim levels change
        // nothing. The matching switch back to foreground happens in onActivityResumed.
        if (level == Application.TRIM_MEMORY_UI_HIDDEN) {
            // We have no activity visible
            EasyApplicationStateManager.get(mApplication).setApplicationInBackground();
        }
    }

    // ===========================================================
    // Methods from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Creation counts as visible, so the new activity becomes the state manager's last
        // activity.
        EasyApplicationStateManager.get(activity).setActivityChange(activity, true);

        // A non-null bundle means the activity is being re-created, so only real creations are handled
        if (bundle == null) {
            // With the count based logic, try to launch the rate prompt at activity creation
            if (mEasyRateHelper != null && mEasyRateHelper.shouldUseCountBasedLogic()) {
                Class<?> startingActivity = mEasyRateHelper.getStartingActivity(activity);
                // A null starting activity accepts any activity; otherwise isInstance also accepts
                // subclasses. For example, if the helper returns MainActivity.class, creating
                // SettingsActivity skips the prompt while creating MainActivity tries it.
                if (startingActivity == null || startingActivity.isInstance(activity)) {
                    // If activity matches or no filter is set
                    if (EasyRateManager.get(activity).canAsk()) {
                        EasyRateManager.get(activity).launchIfNeeded();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Detects when the app comes back from background, see onBecameForeground
        EasyApplicationStateManager.get(activity).setApplicationInForeground(activity);
        EasyApplicationStateManager.get(activity).setActivityChange(activity, true);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // nothing to do
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause, stop and destroy all report the activity as hidden. The state manager clears its
        // last activity only if it is this one.
        EasyApplicationStateManager.get(activity).setActivityChange(activity, false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EasyApplicationStateManager.get(activity).setActivityChange(activity, false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both report the activity as visible.
        EasyApplicationStateManager.get(activity).setActivityChange(activity, true);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EasyApplicationStateManager.get(activity).setActivityChange(activity, false);
    }

    // ===========================================================
    // Implements Listeners
    // ===========================================================

    @Override
    public void onBecameForeground(Activity activity, long timeInBackground) {
        // Handle this event only for count based logic and if not ignoring the activity
        if (mEasyRateHelper != null) {
            // The checks run in order: ignored activity, then whether the rate manager allows
            // asking, then count-based logic. The time spent in background plays no part.
            if (!mEasyRateHelper.ignoreActivity(activity)) {
                if (EasyRateManager.get(activity).canAsk()) {
                    if (mEasyRateHelper.shouldUseCountBasedLogic()) {
                        EasyRateManager.get(activity).launchIfNeeded();
                    }
                }
            }
        }
    }

    /**
     * Nothing happens here on the background transition; the state manager has already stored its
     * timestamps before calling this.
     */
    @Override
    public void onBecameBackground() {
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void onSilentInApp(InAppCampaign inAppCampaign) {
        // nothing to do here
    }
}
