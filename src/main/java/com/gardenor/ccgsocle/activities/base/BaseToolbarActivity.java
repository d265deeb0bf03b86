/*
 * Adds a coordinator-layout toolbar to BaseActivity through a delegate object. The constructor
 * creates and initialises the delegate. onCreate forwards the saved state to it once the base
 * creation has run, then installs the delegate's toolbar as the action bar. Subclasses supply
 * content and toolbar settings through the IEasyCoordinatorActivity members, and this class gives
 * default null or zero answers for the ad and layout hooks.
 */
package com.gardenor.ccgsocle.activities.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.core.coordinator.interfaces.IEasyCoordinatorActivity;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;

public abstract class BaseToolbarActivity extends BaseActivity implements IEasyCoordinatorActivity {

    //region Fields

    protected EasyCoordinatorActivityDelegate mDelegate;

    //endregion

    //region Lifecycle

    public BaseToolbarActivity() {
        // This runs during construction, so an override of createDelegate is called before the
        // subclass's own field initializers have run.
        getEasyDelegate().init(this);
    }

    //endregion

    //region Override

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getEasyDelegate().onCreate(savedInstanceState);

        // Placed after the delegate's onCreate, because getEasyToolbar reads from that delegate.
        setSupportActionBar(getEasyToolbar());
    }

    /**
     * Defaults with no native ad arguments, no open callback, and a layout id of 0; subclasses
     * override these as needed.
     */
    @Override
    public EasyNativeAdMediationArgs getNativeScrollUpArgs() {
        return null;
    }

    @Override
    public EasyNativeOpenUriCallback getNativeOpenInsideCallback() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Lazy creation, guarded by the activity's monitor, so exactly one delegate exists and every
     * later call returns that same instance.
     */
    protected EasyCoordinatorActivityDelegate getEasyDelegate() {
        synchronized (this) {
            if (mDelegate == null) {
                mDelegate = createDelegate();
            }
            return mDelegate;
        }
    }

    /**
     * Override hook for supplying a different delegate type.
     */
    protected EasyCoordinatorActivityDelegate createDelegate() {
        return new EasyCoordinatorActivityDelegate();
    }

    //endregion

    //region Utils

    public void activateHomeAsUp() {
        activateHomeAsUp(-1);
    }

    /**
     * -1 means keep the default Up indicator. If there is no support action bar, nothing happens.
     */
    public void activateHomeAsUp(int pIcon) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (pIcon != -1) {
                getSupportActionBar().setHomeAsUpIndicator(pIcon);
            }
        }
    }

    public Toolbar getEasyToolbar() {
        return getEasyDelegate().getEasyToolbar();
    }

    public EasyCoordinatorLayout getEasyCoordinatorLayout() {
        return getEasyDelegate().getEasyCoordinatorLayout();
    }

    //endregion
}
