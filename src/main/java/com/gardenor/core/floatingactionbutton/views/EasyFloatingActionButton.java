/*
 * Material FloatingActionButton subclass that adds no behaviour. Its three constructors forward to
 * the matching super constructors, so it can be built in code or inflated from XML, with or
 * without a style attribute.
 */
package com.gardenor.core.floatingactionbutton.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button of the core screens (see EasyScrollingBottomFABBehavior).
 */
public class EasyFloatingActionButton extends FloatingActionButton {

    public EasyFloatingActionButton(Context context) {
        super(context);
    }

    public EasyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
