package com.gardenor.core.progress;

import android.view.View;

/**
 * A screen with a loading state, driven by LoadingUtil: while loading, the views to hide fade out
 * and the loading views fade in.
 */
public interface EasyLoadingDelegate {

    /**
     * showLoading true: hides viewsToHide and shows viewsToShow; false does the reverse.
     */
    void fadeViews(boolean showLoading, View[] viewsToHide, View[] viewsToShow);

    /**
     * The content, hidden while loading.
     */
    View[] viewsToHideDuringLoading();

    /**
     * The loading views (progress bar...), shown while loading.
     */
    View[] viewsToShowDuringLoading();
}
