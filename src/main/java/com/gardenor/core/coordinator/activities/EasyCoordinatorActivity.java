package com.gardenor.core.coordinator.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.scrollup.EasyNativeScrollUpAd;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.core.coordinator.interfaces.IEasyCoordinatorActivity;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;

/**
 * An abstract base activities that provides a view with a toolbar, a content fragment and a
 * native ad banner, everything wired up with a EasyCoordinatorLayout in order to add beautiful
 * design like the Coordinator pattern !
 */
public abstract class EasyCoordinatorActivity extends EasyBaseActivity implements IEasyCoordinatorActivity {

    /**
     * Created on first access and kept for the activity's lifetime.
     */
    private EasyCoordinatorActivityDelegate mDelegate;

    /**
     * @return The delegate containing all the methods
     */
    protected EasyCoordinatorActivityDelegate getEasyCoordinatorDelegate() {
        // Locking on the activity ensures concurrent first calls share one delegate.
        synchronized (this) {
            if (mDelegate == null) {
                mDelegate = new EasyCoordinatorActivityDelegate();
            }
            return mDelegate;
        }
    }

    /**
     * Required empty constructor for the Delegate.
     */
    public EasyCoordinatorActivity() {
        // Binds the delegate to this activity before any lifecycle callback, so it is ready when
        // onCreate forwards to it.
        getEasyCoordinatorDelegate().init(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base setup, and before completeCoordinator, so the hook sees an
        // initialised coordinator.
        getEasyCoordinatorDelegate().onCreate(savedInstanceState);

        completeCoordinator();
    }

    /**
     * Hook used to finish initializing your coordinator
     * with a content fragment for example, once the init of the coordinator
     * itself has been made. This is to be filled by the implementing class if required.
     */
    public void completeCoordinator() {

    }

    /**
     * Set the right toolbar title.
     */
    public void setToolbarTitle(@NonNull String toolbarTitle) {
        getEasyCoordinatorDelegate().setToolbarTitle(toolbarTitle);
    }

    /**
     * @return The toolbar in order to edit it later.
     */
    @Nullable
    public Toolbar getEasyToolbar() {
        return getEasyCoordinatorDelegate().getEasyToolbar();
    }

    /**
     * @return The collapsingToolbar in order to edit it later.
     */
    @Nullable
    public CollapsingToolbarLayout getEasyCollapsingToolbarLayout() {
        return getEasyCoordinatorDelegate().getEasyCollapsingToolbarLayout();
    }

    /**
     * @return The appBarLayout in order to edit it later.
     */
    @Nullable
    public AppBarLayout getEasyAppBarLayout() {
        return getEasyCoordinatorDelegate().getEasyAppBarLayout();
    }

    /**
     * @return The easyCoordinatorLayout in order to edit it later.
     */
    @Nullable
    public EasyCoordinatorLayout getEasyCoordinatorLayout() {
        return getEasyCoordinatorDelegate().getEasyCoordinatorLayout();
    }

    /**
     * @return The fragment inserted in the Content
     */
    public Fragment getCreatedContentFragment() {
        return getEasyCoordinatorDelegate().getCreatedContentFragment();
    }

    /**
     * @return The Native Banner Ad inserted in the Content
     */
    public EasyNativeScrollUpAd getNativeScrollUpAd() {
        return getEasyCoordinatorDelegate().getNativeScrollUpAd();
    }

    @Override
    public int getLayoutId() {
        // These defaults give no layout resource, no open-URI callback and no scroll-up ad
        // arguments. Subclasses override them to provide each.
        return 0;
    }

    @Override
    public EasyNativeOpenUriCallback getNativeOpenInsideCallback() {
        return null;
    }

    @Override
    public EasyNativeAdMediationArgs getNativeScrollUpArgs() {
        return null;
    }
}
