package com.gardenor.core.ads.immersive.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: pages are laid out one below the other and follow vertical
 * swipes. Swiping can be locked.
 */
public class EasyVerticalViewPager extends ViewPager {

    private boolean mPagingLocked;

    public EasyVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public EasyVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Pages slide along Y instead of X
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setPagingLocked(boolean locked) {
        mPagingLocked = locked;
    }

    /**
     * The horizontal pager logic reads the swapped coordinates, so a vertical swipe acts as a
     * horizontal one.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        final float width = getWidth();
        final float height = getHeight();
        final float newX = (ev.getY() / height) * width;
        final float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPagingLocked || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        final boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Children get the event back with its own coordinates
        swapXY(ev);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPagingLocked || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // Cancels the horizontal slide, then slides the page along Y
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
