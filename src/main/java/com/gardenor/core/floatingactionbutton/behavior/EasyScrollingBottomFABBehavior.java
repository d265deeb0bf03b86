/*
 * CoordinatorLayout behavior that slides its view down out of sight while nested content scrolls
 * down, and brings it back when the content scrolls up. Each layout records the view height plus
 * its bottom margin as the slide distance. Each nested scroll starts a 200 ms translation
 * animation unless one is already running.
 */
package com.gardenor.core.floatingactionbutton.behavior;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class EasyScrollingBottomFABBehavior extends CoordinatorLayout.Behavior<View> {

    private int mViewHeight;
    private ObjectAnimator mAnimator;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int margin = lp.bottomMargin;
        // Example: a height of 56 plus a margin of 16 gives a 72-pixel slide.
        mViewHeight = child.getHeight() + margin;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Equality accepts only the purely vertical axis; a mask that also includes horizontal is
        // rejected.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Scroll events that arrive while an animation is running are ignored, so a change of
        // direction takes effect only on a later event.
        if (mAnimator == null || !mAnimator.isRunning()) {
            mAnimator = ObjectAnimator.ofFloat(child, "translationY",
                    (dyConsumed + dyUnconsumed > 0) ? mViewHeight : 0);
            mAnimator.setDuration(200);
            mAnimator.start();
        }
    }
}
