package com.gardenor.core.coordinator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Root of the coordinator screens; the discovery views look for it among their parents.
 */
public class EasyCoordinatorLayout extends CoordinatorLayout {

    public EasyCoordinatorLayout(Context context) {
        super(context);
    }

    public EasyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
