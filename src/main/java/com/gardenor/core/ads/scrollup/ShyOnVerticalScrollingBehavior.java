package com.gardenor.core.ads.scrollup;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Keeps a bottom view of a CoordinatorLayout out of sight (moved down by the hide offset) while
 * the content scrolls down, and slides it back up when the content scrolls up. The view starts
 * hidden. While disabled, scrolls are only reported and the view does not move.
 */
public class ShyOnVerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public interface OnScrollListener {
        void onScroll();
    }

    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean visible);
    }

    private final int mHideOffset;
    private final int mScrollThreshold;
    private final boolean mReverse;
    private final boolean mIsTablet;

    private boolean mEnabled = true;
    private boolean mHidden = true;
    private int mScrolledDistance;

    private OnScrollListener mOnScrollListener;
    private OnVisibilityChangeListener mOnVisibilityChangeListener;

    /**
     * @param hideOffset      how far down the view moves to hide, in px
     * @param scrollThreshold scroll distance, in px, needed before the view moves
     * @param reverse         true to show the view on scroll down and hide it on scroll up
     * @param isTablet        on tablets there is room for the view: once shown, scrolling does not
     *                        hide it
     */
    public ShyOnVerticalScrollingBehavior(int hideOffset, int scrollThreshold, boolean reverse, boolean isTablet) {
        mHideOffset = hideOffset;
        mScrollThreshold = scrollThreshold;
        mReverse = reverse;
        mIsTablet = isTablet;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        mOnVisibilityChangeListener = listener;
    }

    public void setHidden(V child, boolean hidden) {
        if (mHidden != hidden) {
            mHidden = hidden;
            child.animate().cancel();
            child.animate().translationY(hidden ? mHideOffset : 0).start();
            if (mOnVisibilityChangeListener != null) {
                mOnVisibilityChangeListener.onVisibilityChanged(!hidden);
            }
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        child.setTranslationY(mHidden ? mHideOffset : 0);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy == 0) {
            return;
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll();
        }
        if (!mEnabled) {
            return;
        }
        // A change of direction starts the distance again
        if ((dy > 0) != (mScrolledDistance > 0)) {
            mScrolledDistance = 0;
        }
        mScrolledDistance += dy;
        if (Math.abs(mScrolledDistance) > mScrollThreshold) {
            boolean hide = dy > 0;
            if (mReverse) {
                hide = !hide;
            }
            if (!(hide && mIsTablet && !mHidden)) {
                setHidden(child, hide);
            }
        }
    }
}
