package com.gardenor.core.coordinator.delegates;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gardenor.core.R;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.scrollup.EasyNativeScrollUpAd;
import com.gardenor.core.coordinator.interfaces.IEasyCoordinatorActivity;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;

/**
 * Builds a coordinator screen for an AppCompatActivity implementing IEasyCoordinatorActivity:
 * <ul>
 * <li>the layout getLayoutId(), or R.layout.easy_coordinator_activity when it is 0; a custom
 * layout holds the same ids: R.id.easy_coordinator_layout (EasyCoordinatorLayout, root),
 * R.id.easy_app_bar_layout, R.id.easy_collapsing_toolbar_layout, R.id.easy_toolbar and
 * R.id.easy_content_container (a FrameLayout with the appbar scrolling behavior);</li>
 * <li>the toolbar from createToolbarParams() (title, collapsing or not);</li>
 * <li>getContentFragment() added in R.id.easy_content_container with the tag
 * {@link #CONTENT_FRAGMENT_TAG} on the first creation (a null fragment adds nothing);</li>
 * <li>the scroll-up native ad when getNativeScrollUpArgs() is not null.</li>
 * </ul>
 * init(activity) is called from the activity constructor, onCreate(Bundle) after the activity's
 * super.onCreate.
 */
public class EasyCoordinatorActivityDelegate {

    public static final String CONTENT_FRAGMENT_TAG = "EASY_CONTENT_FRAGMENT_TAG";

    protected IEasyCoordinatorActivity mCoordinatorActivity;

    protected EasyCoordinatorLayout mCoordinatorLayout;
    protected AppBarLayout mAppBarLayout;
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected Toolbar mToolbar;
    protected boolean mIsCollapsing;

    private Fragment mContentFragment;
    private EasyNativeScrollUpAd mNativeScrollUpAd;

    public EasyCoordinatorActivityDelegate() {
    }

    /**
     * Only keeps the activity: it runs from the activity constructor.
     *
     * @param activity an AppCompatActivity implementing IEasyCoordinatorActivity
     */
    public void init(IEasyCoordinatorActivity activity) {
        mCoordinatorActivity = activity;
    }

    protected AppCompatActivity getActivity() {
        return (AppCompatActivity) mCoordinatorActivity;
    }

    /**
     * The layout used when the activity gives none.
     */
    protected int getDefaultLayoutId() {
        return R.layout.easy_coordinator_activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        AppCompatActivity activity = getActivity();

        int layoutId = mCoordinatorActivity.getLayoutId();
        activity.setContentView(layoutId != 0 ? layoutId : getDefaultLayoutId());

        mCoordinatorLayout = activity.findViewById(R.id.easy_coordinator_layout);
        mAppBarLayout = activity.findViewById(R.id.easy_app_bar_layout);
        mCollapsingToolbarLayout = activity.findViewById(R.id.easy_collapsing_toolbar_layout);
        mToolbar = activity.findViewById(R.id.easy_toolbar);

        EasyToolbarParams toolbarParams = mCoordinatorActivity.createToolbarParams();
        setupToolbar(toolbarParams != null ? toolbarParams : new EasyToolbarParams());

        setupContentFragment(activity, savedInstanceState);

        setupNativeScrollUpAd(activity);
    }

    private void setupToolbar(@NonNull EasyToolbarParams toolbarParams) {
        mIsCollapsing = toolbarParams.isCollapsing && mCollapsingToolbarLayout != null;

        if (mCollapsingToolbarLayout != null) {
            // Collapsing: the collapsing layout draws the title and scrolls away with the content.
            // Otherwise the toolbar stays pinned and draws its own title.
            mCollapsingToolbarLayout.setTitleEnabled(mIsCollapsing);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
            layoutParams.setScrollFlags(mIsCollapsing
                    ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    : 0);
            mCollapsingToolbarLayout.setLayoutParams(layoutParams);
        }

        setToolbarTitle(toolbarParams.title);
    }

    private void setupContentFragment(AppCompatActivity activity, Bundle savedInstanceState) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragment already.
        mContentFragment = fragmentManager.findFragmentByTag(CONTENT_FRAGMENT_TAG);
        if (mContentFragment == null || savedInstanceState == null) {
            Fragment contentFragment = mCoordinatorActivity.getContentFragment();
            if (contentFragment != null) {
                fragmentManager.beginTransaction()
                        .replace(R.id.easy_content_container, contentFragment, CONTENT_FRAGMENT_TAG)
                        .commit();
                mContentFragment = contentFragment;
            }
        }
    }

    private void setupNativeScrollUpAd(AppCompatActivity activity) {
        EasyNativeAdMediationArgs scrollUpArgs = mCoordinatorActivity.getNativeScrollUpArgs();
        if (scrollUpArgs == null || mCoordinatorLayout == null) {
            return;
        }
        mNativeScrollUpAd = EasyNativeScrollUpAd.createWith(scrollUpArgs, null,
                mCoordinatorActivity.getNativeOpenInsideCallback(), mCoordinatorLayout);
        mNativeScrollUpAd.loadWhenScrollStarted();
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && mNativeScrollUpAd != null) {
                    mNativeScrollUpAd.destroy();
                    mNativeScrollUpAd = null;
                }
            }
        });
    }

    /**
     * Shown by the collapsing layout or by the toolbar. The activity title follows, so the action
     * bar set later on this toolbar keeps it.
     */
    public void setToolbarTitle(@Nullable String toolbarTitle) {
        String title = TextUtils.isEmpty(toolbarTitle) ? "" : toolbarTitle;
        getActivity().setTitle(title);
        if (mIsCollapsing) {
            mCollapsingToolbarLayout.setTitle(title);
        }
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
        if (getActivity().getSupportActionBar() != null) {
            getActivity().getSupportActionBar().setTitle(title);
        }
    }

    @Nullable
    public Toolbar getEasyToolbar() {
        return mToolbar;
    }

    @Nullable
    public CollapsingToolbarLayout getEasyCollapsingToolbarLayout() {
        return mCollapsingToolbarLayout;
    }

    @Nullable
    public AppBarLayout getEasyAppBarLayout() {
        return mAppBarLayout;
    }

    @Nullable
    public EasyCoordinatorLayout getEasyCoordinatorLayout() {
        return mCoordinatorLayout;
    }

    /**
     * The fragment added in the content container, or restored there after a recreation.
     */
    public Fragment getCreatedContentFragment() {
        return mContentFragment;
    }

    public EasyNativeScrollUpAd getNativeScrollUpAd() {
        return mNativeScrollUpAd;
    }
}
