/*
 * Scroll view that keeps an EasyDiscoveryDelegate updated with its visible bottom edge and its
 * scroll direction. The constructor initializes the delegate with the starting bottom. Each scroll
 * updates the bottom and then reports the direction, a size change updates the bottom, and
 * configuration changes are passed on. The delegate is created lazily under a lock on this view.
 */
package com.gardenor.core.discovery.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.gardenor.core.discovery.delegates.EasyDiscoveryDelegate;
import com.gardenor.util.view.StableScrollView;

public class EasyDiscoveryScrollView extends StableScrollView {

    private EasyDiscoveryDelegate mEasyDiscoveryDelegate;

    /**
     * Lazily initialize an {@link EasyDiscoveryDelegate} if null and return it.
     *
     * @return the {@link EasyDiscoveryDelegate} of this view
     */
    private EasyDiscoveryDelegate getEasyDelegate() {
        synchronized (this) {
            if (mEasyDiscoveryDelegate == null) {
                mEasyDiscoveryDelegate = new EasyDiscoveryDelegate();
            }
            return mEasyDiscoveryDelegate;
        }
    }

    public EasyDiscoveryScrollView(Context context) {
        this(context, null);
    }

    public EasyDiscoveryScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyDiscoveryScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Before the first layout the height is 0, so the starting bottom is scrollY minus
        // paddingTop.
        getEasyDelegate().init(this, computeBottom(), attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The bottom is updated before onScroll so the delegate judges the scroll against the new
        // position.
        getEasyDelegate().setBottom(computeBottom());
        // True when the vertical offset grew, meaning the content moved toward its end; an
        // unchanged offset passes false.
        getEasyDelegate().onScroll(oldt < t);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getEasyDelegate().onConfigurationChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getEasyDelegate() != null) {
            getEasyDelegate().setBottom(computeBottom());
        }
    }

    /**
     * Compute visible bottom of the ScrollView.
     * @return Bottom of the view which is visible to the user.
     */
    private int computeBottom() {
        int scrollY = getScrollY();
        int paddingTop = getPaddingTop();
        int height = getHeight();
        // Example: scrollY 300, height 800 and paddingTop 20 give (300 + 800) - 20 = 1080.
        return (scrollY + height) - paddingTop;
    }
}
