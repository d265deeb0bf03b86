package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the app's compound views: every constructor ends with {@link #init(AttributeSet)}, where
 * the subclass inflates its layout. A view built in code gets {@link #createLayoutParams()} until
 * a parent gives it others.
 */
public abstract class CustomLayout extends FrameLayout {

    public CustomLayout(Context context) {
        super(context);
        setUp(null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp(attrs);
    }

    private void setUp(AttributeSet attrs) {
        setLayoutParams(createLayoutParams());
        init(attrs);
    }

    protected abstract void init(AttributeSet attrs);

    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
