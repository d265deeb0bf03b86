/*
 * Base for every page in the immersive pagers: it tracks whether it is the page on screen and tags
 * an analytics screen when it becomes so. A page counts as visible when the activity's horizontal
 * index equals its position and the vertical index is 1 for child pages or 0 for parent pages.
 * This is checked in onViewCreated and again on each onIndexChanged call, and onVisible runs only
 * when the result flips.
 */
package com.gardenor.core.ads.immersive.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gardenor.core.ads.immersive.activities.EasyImmersiveActivity;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveManager;

public abstract class EasyImmersivePageFragment extends Fragment {
    private static final String POSITION = "position";
    private static final String VISIBLE = "visible";

    protected int mAdId;
    protected int mPosition;
    protected boolean mVisible;
    private boolean mSkipTag;

    protected static Bundle getBundle(int adId, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("adId", adId);
        bundle.putInt(POSITION, position);
        return bundle;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdId = getArguments().getInt("adId");
        mPosition = getArguments().getInt(POSITION);
        // Restoring the saved visibility stops a re-created page that was already on screen from
        // tagging its screen again.
        if (savedInstanceState != null)
            mSkipTag = savedInstanceState.getBoolean(VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(VISIBLE, mVisible);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Both casts require the page to be hosted by EasyImmersiveActivity and nested in an
        // EasyVerticalPagerFragment, otherwise they throw ClassCastException.
        int horizontalIndex = ((EasyImmersiveActivity)getActivity()).getCurrentHorizontalPosition();
        int verticalIndex = ((EasyVerticalPagerFragment) getParentFragment()).getCurrentHorizontalPosition();
        setVisibility(horizontalIndex == mPosition && verticalIndex == (isChild() ? 1 : 0));
        // Only the first visibility check after re-creation skips tagging; every later one tags
        // normally.
        mSkipTag = false;
    }

    public void onIndexChanged(int horizontalIndex, int verticalIndex) {
        setVisibility(horizontalIndex == mPosition && verticalIndex == (isChild() ? 1 : 0));
    }

    /**
     * Repeating the same visibility is ignored, so a page already on screen is not tagged again on
     * each index change.
     */
    private synchronized void setVisibility(boolean visible) {
        if (mVisible != visible) {
            mVisible = visible;
            onVisible(visible);
        }
    }

    @CallSuper
    protected void onVisible(boolean isVisible) {
        if (isVisible && !mSkipTag) {
            EasyImmersiveManager mgr = EasyImmersiveManager.get(getContext());
            String screenName = isChild() ? "child_" : "parent_";
            SparseArray<String> customDims = isChild() ? mgr.getChildCustomDims(mAdId, mPosition) : mgr.getCustomDimens(mAdId);
            // Screen names count from 1, so the parent page at position 0 tags parent_1.
            mgr.ga().screen(screenName + (mPosition + 1))
                    .customDimens(customDims)
                    .tag();
        }
    }

    protected abstract boolean isChild();
}
