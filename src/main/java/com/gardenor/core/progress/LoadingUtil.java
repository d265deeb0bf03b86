/*
 * Switches a delegate between its content and its loading views, either at once or after
 * LOADING_DELAY. changeLoading first cancels the delegate's pending change, then builds a runnable
 * that fetches the two view arrays from the delegate and calls the delegate's fadeViews. A delayed
 * runnable is kept per delegate, so a later start or stop can pull it from the handler. The static
 * fadeViews does the alpha animation.
 */
package com.gardenor.core.progress;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading state of an EasyLoadingDelegate. A delayed change waits LOADING_DELAY so that a quick
 * load never flashes the loading views; a newer change cancels the pending one.
 */
public final class LoadingUtil {

    /**
     * In milliseconds.
     */
    public static final long LOADING_DELAY = 500;

    /**
     * Delayed changes are posted on the main looper, so they run on the UI thread whichever thread
     * scheduled them.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a discarded delegate's entry go, and each delegate has at most one pending
     * change.
     */
    private static final Map<EasyLoadingDelegate, Runnable> sPendingChanges = new WeakHashMap<>();

    private LoadingUtil() {
    }

    public static void startLoading(EasyLoadingDelegate delegate, boolean delayed) {
        changeLoading(delegate, true, delayed);
    }

    public static void stopLoading(EasyLoadingDelegate delegate, boolean delayed) {
        changeLoading(delegate, false, delayed);
    }

    private static void changeLoading(final EasyLoadingDelegate delegate, final boolean showLoading, boolean delayed) {
        cancelPendingChange(delegate);
        Runnable change = new Runnable() {
            @Override
            public void run() {
                // The runnable drops its own entry before fading, so a later cancel finds nothing
                // to remove.
                sPendingChanges.remove(delegate);
                delegate.fadeViews(showLoading, delegate.viewsToHideDuringLoading(), delegate.viewsToShowDuringLoading());
            }
        };
        if (delayed) {
            sPendingChanges.put(delegate, change);
            sHandler.postDelayed(change, LOADING_DELAY);
        } else {
            change.run();
        }
    }

    private static void cancelPendingChange(EasyLoadingDelegate delegate) {
        Runnable pending = sPendingChanges.remove(delegate);
        if (pending != null) {
            sHandler.removeCallbacks(pending);
        }
    }

    /**
     * showLoading true fades viewsToHide out and viewsToShow in; false does the reverse.
     */
    public static void fadeViews(EasyLoadingDelegate delegate, boolean showLoading, View[] viewsToHide, View[] viewsToShow) {
        View[] hidden = showLoading ? viewsToHide : viewsToShow;
        View[] shown = showLoading ? viewsToShow : viewsToHide;
        if (hidden != null) {
            for (final View view : hidden) {
                // Only visible views fade out; a gone or invisible view is left as it is.
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    continue;
                }
                view.animate().cancel();
                view.animate().alpha(0f).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                        // Alpha returns to 1 so the view shows fully when it is next made visible.
                        view.setAlpha(1f);
                    }
                });
            }
        }
        if (shown != null) {
            for (View view : shown) {
                if (view == null) {
                    continue;
                }
                view.animate().cancel();
                if (view.getVisibility() != View.VISIBLE) {
                    // A hidden view starts transparent so it fades in, while a visible one fades
                    // up from its current alpha.
                    view.setAlpha(0f);
                    view.setVisibility(View.VISIBLE);
                }
                view.animate().alpha(1f);
            }
        }
    }
}
