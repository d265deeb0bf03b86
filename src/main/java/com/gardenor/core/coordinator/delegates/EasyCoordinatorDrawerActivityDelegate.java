/*
 * Extends the coordinator delegate so the screen sits inside a DrawerLayout. After the base
 * onCreate has inflated the layout, it finds the drawer and the left navigation view. Later calls
 * can swap the left view or add a right one beside it. onCreate must run before addNavigationView
 * or addRightNavigationView, because both add to the drawer layout found there.
 */
package com.gardenor.core.coordinator.delegates;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardenor.core.R;
import com.gardenor.core.navigation.views.EasyNavigationView;

/**
 * A coordinator screen inside a DrawerLayout. Its own layout R.layout.easy_coordinator_drawer_activity
 * adds, around the coordinator views, R.id.easy_drawer_layout (DrawerLayout, root) and a left
 * EasyNavigationView R.id.easy_navigation_view.
 */
public class EasyCoordinatorDrawerActivityDelegate extends EasyCoordinatorActivityDelegate {

    private DrawerLayout mDrawerLayout;
    private EasyNavigationView mNavigationView;
    private EasyNavigationView mRightNavigationView;

    public EasyCoordinatorDrawerActivityDelegate() {
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.easy_coordinator_drawer_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base call sets the content view, so the lookups below can only find their views
        // after it.
        super.onCreate(savedInstanceState);
        mDrawerLayout = getActivity().findViewById(R.id.easy_drawer_layout);
        mNavigationView = getActivity().findViewById(R.id.easy_navigation_view);
    }

    /**
     * Replaces the left navigation view by the given one.
     */
    public void addNavigationView(@NonNull EasyNavigationView easyNavigationView, @NonNull DrawerLayout.LayoutParams layoutParams) {
        // The old left view is removed only while it is still a direct child of this drawer; a
        // view placed elsewhere stays where it is.
        if (mNavigationView != null && mNavigationView.getParent() == mDrawerLayout) {
            mDrawerLayout.removeView(mNavigationView);
        }
        // Any gravity already in the given params is overwritten, so the new view always opens
        // from the start edge.
        layoutParams.gravity = GravityCompat.START;
        mDrawerLayout.addView(easyNavigationView, layoutParams);
        mNavigationView = easyNavigationView;
    }

    /**
     * Adds (or replaces) the right navigation view, as wide as the left one.
     */
    public void addRightNavigationView(@NonNull EasyNavigationView easyNavigationView) {
        // Removing the previous right view first keeps only one right view added here in the
        // drawer.
        if (mRightNavigationView != null) {
            mDrawerLayout.removeView(mRightNavigationView);
        }
        // Copies the left view's width: if the left params are 280 px wide, the right view is 280
        // px too. With no left view or no params, WRAP_CONTENT is used.
        int width = mNavigationView != null && mNavigationView.getLayoutParams() != null
                ? mNavigationView.getLayoutParams().width
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Gravity.END makes DrawerLayout treat this child as the end-edge drawer.
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        mDrawerLayout.addView(easyNavigationView, layoutParams);
        mRightNavigationView = easyNavigationView;
    }

    /**
     * The left navigation view.
     */
    @Nullable
    public EasyNavigationView getEasyNavigationView() {
        return mNavigationView;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }
}
