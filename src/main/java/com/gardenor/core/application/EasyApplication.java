/*
 * Base application that installs leak fixes and then hands creation and memory-trim events to a
 * lazily built delegate. That delegate also sends Localytics silent in-app campaigns back to the
 * overridable onSilentInApp hook.
 */
package com.gardenor.core.application;

import android.app.Application;

import com.localytics.android.InAppCampaign;
import com.gardenor.core.application.managers.EasyApplicationDelegate;
import com.gardenor.core.rate.manager.EasyRateHelper;
import com.gardenor.util.memory.LeakDelegate;

public abstract class EasyApplication extends Application {

    private EasyApplicationDelegate mDelegate;

    protected abstract boolean hasLocalytics();

    /**
     * Creating the delegate under a lock on this application means concurrent callers share one
     * instance.
     */
    private EasyApplicationDelegate getEasyDelegate() {
        synchronized (this) {
            if (mDelegate == null) {
                mDelegate = new EasyApplicationDelegate() {

                    @Override
                    public void onSilentInApp(InAppCampaign inAppCampaign) {
                        EasyApplication.this.onSilentInApp(inAppCampaign);
                    }
                };
            }

            return mDelegate;
        }
    }

    /**
     * Install leak fixes.
     */
    protected void installLeakFixes() {
        LeakDelegate.installOnApplication(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        installLeakFixes();

        // Leak fixes are installed before the delegate starts. The rate helper and the Localytics
        // flag come from subclass overrides.
        getEasyDelegate().onCreate(this, getEasyRateHelper(), hasLocalytics());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getEasyDelegate().onTrimMemory(level);
    }

    /**
     * The default null makes the delegate skip all rate-prompt setup; a subclass returns a helper
     * to turn it on.
     */
    protected EasyRateHelper getEasyRateHelper() {
        return null;
    }

    public void onSilentInApp(InAppCampaign inAppCampaign) {
    }
}
