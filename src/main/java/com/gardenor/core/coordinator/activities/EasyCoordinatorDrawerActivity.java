package com.gardenor.core.coordinator.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorDrawerActivityDelegate;
import com.gardenor.core.coordinator.interfaces.IEasyCoordinatorDrawerActivity;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;
import com.gardenor.core.navigation.views.EasyNavigationView;

/**
 * An abstract base activities that provides a view with a toolbar, a content fragment and a
 * native ad banner, everything wired up with a DrawerLayout and an EasyCoordinatorLayout in order to add beautiful
 * design like the Coordinator pattern and the Hamburger drawer !
 */
public abstract class EasyCoordinatorDrawerActivity extends EasyBaseActivity implements IEasyCoordinatorDrawerActivity {

    /**
     * Created on first access and kept for the activity's lifetime.
     */
    private EasyCoordinatorDrawerActivityDelegate mDelegate;

    /**
     * @return The delegate containing all the methods
     */
    private EasyCoordinatorDrawerActivityDelegate getEasyCoordinatorDelegate() {
        // Locking on the activity ensures concurrent first calls share one delegate.
        synchronized (this) {
            if (mDelegate == null) {
                mDelegate = new EasyCoordinatorDrawerActivityDelegate();
            }
            return mDelegate;
        }
    }

    /**
     * Required empty constructor for the Delegate.
     */
    public EasyCoordinatorDrawerActivity() {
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
        // This class has no completion hook. Subclasses add content in their own onCreate after
        // calling super, once the delegate's onCreate has run.
        getEasyCoordinatorDelegate().onCreate(savedInstanceState);
    }

    /**
     * Add a easyNavigation view to the Drawer in order to have some navigation purpose
     *
     * @param easyNavigationView the interface to inflate the drawer with items
     * @param layoutParams       the layout params of the view (check DrawerLayout.LayoutParams)
     */
    public void addNavigationView(@NonNull EasyNavigationView easyNavigationView, @NonNull DrawerLayout.LayoutParams layoutParams) {
        // The layout params are forwarded unchanged to the delegate.
        getEasyCoordinatorDelegate().addNavigationView(easyNavigationView, layoutParams);
    }

    /**
     * Add a easyNavigation view to the right Drawer in order to have some navigation purpose
     *
     * @param easyNavigationView the interface to inflate the drawer with items
     */
    public void addRightNavigationView(@NonNull EasyNavigationView easyNavigationView) {
        getEasyCoordinatorDelegate().addRightNavigationView(easyNavigationView);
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
     * @return The navigationView in order to add some menu later.
     */
    @Nullable
    public EasyNavigationView getEasyNavigationView() {
        return getEasyCoordinatorDelegate().getEasyNavigationView();
    }

    /**
     * @return The DrawerLayout that hosts the whole thing
     */
    public DrawerLayout getDrawerLayout() {
        return getEasyCoordinatorDelegate().getDrawerLayout();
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
