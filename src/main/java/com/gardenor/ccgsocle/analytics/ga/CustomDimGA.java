/*
 * An immutable pair of a GA custom dimension index and the string value to send for it; both are
 * fixed at construction.
 */
package com.gardenor.ccgsocle.analytics.ga;

/**
 * One GA custom dimension: its index and its value.
 */
public class CustomDimGA {

    private final int mCustomDimIndex;
    private final String mCustomDimValue;

    public CustomDimGA(int customDimIndex, String customDimValue) {
        mCustomDimIndex = customDimIndex;
        mCustomDimValue = customDimValue;
    }

    public int getCustomDimIndex() {
        return mCustomDimIndex;
    }

    public String getCustomDimValue() {
        return mCustomDimValue;
    }
}
