/*
 * Material NavigationView subclass that adds no behaviour. Its constructors forward to the
 * matching super constructors, so it can be created in code or from XML, with or without a style
 * attribute.
 */
package com.gardenor.core.navigation.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * Navigation view of the coordinator drawer screens.
 */
public class EasyNavigationView extends NavigationView {

    public EasyNavigationView(Context context) {
        super(context);
    }

    public EasyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
