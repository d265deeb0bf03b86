/*
 * A ViewPager whose swiping can be switched off with setPagingLocked. While locked, both touch
 * hooks return false before reaching the ViewPager logic, so the pager neither takes touches from
 * its children nor moves a page. When unlocked, it behaves like a plain ViewPager.
 */
package com.gardenor.core.ads.immersive.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal pager of the immersive panels; swiping can be locked.
 */
public class EasyImmersiveViewPager extends ViewPager {

    private boolean mPagingLocked;

    public EasyImmersiveViewPager(Context context) {
        super(context);
    }

    public EasyImmersiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingLocked(boolean locked) {
        mPagingLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mPagingLocked && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mPagingLocked && super.onTouchEvent(ev);
    }
}
