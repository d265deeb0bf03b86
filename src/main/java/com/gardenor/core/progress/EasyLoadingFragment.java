/*
 * Fragment base class that hands its loading-state display to LoadingUtil, passing itself as the
 * EasyLoadingDelegate.
 */
package com.gardenor.core.progress;

import android.view.View;

import com.gardenor.core.base.fragments.EasyBaseFragment;

/**
 * This class helps to manage the display of a loading state on a fragment.
 */
public abstract class EasyLoadingFragment extends EasyBaseFragment implements EasyLoadingDelegate {

    public void startLoading(boolean delayed) {
        LoadingUtil.startLoading(this, delayed);
    }

    public void stopLoading(boolean delayed) {
        LoadingUtil.stopLoading(this, delayed);
    }

    @Override
    public void fadeViews(boolean showLoading, View[] viewsToHide, View[] viewsToShow) {
        // The loading state is faded in only while the fragment is added. Once it is detached,
        // this call always gets false.
        LoadingUtil.fadeViews(this, showLoading && isAdded(), viewsToHide, viewsToShow);
    }

    @Override
    public View[] viewsToHideDuringLoading() {
        // By default no views are hidden; subclasses override this to choose which ones to hide.
        return new View[0];
    }
}
