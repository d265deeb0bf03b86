package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Alert button that switches its own state on each tap before telling the listener (the
 * listener stores the new state, e.g. the theater alert preference).
 */
public class AutoAlertButton extends AlertButton {

    public AutoAlertButton(Context context) {
        super(context);
    }

    public AutoAlertButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAlertButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAlertButtonClicked() {
        setAlertState(!isOnAlert());
        super.onAlertButtonClicked();
    }
}
