/*
 * Home-page toolbar view. init() inflates the toolbar_home layout into this view, and
 * createLayoutParams() supplies params whose width is set to the screen width instead of being
 * measured from the content.
 */
package com.gardenor.ccgsocle.views.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;
import com.gardenor.util.screen.ScreenUtil;

/**
 * One instance of {@link HomeToolbar} represents a customized view of AppBar which will be hosted
 * in the home page
 */
public class HomeToolbar extends CustomLayout {

    public HomeToolbar(Context context) {
        super(context);
    }

    public HomeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        FrameLayout.inflate(getContext(), R.layout.toolbar_home, this);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        // The width is the pixel value ScreenUtil.getScreenWidth reports for this context when the
        // params are created. The height wraps the inflated content.
        return new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
