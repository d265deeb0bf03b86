package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

import android.view.View;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM;

/**
 * View model of a screen topped by the locality selector opener, shown only when the screen has a
 * selector.
 */
public class BaseSelectorFragmentVM extends BaseViewModel {

    protected final boolean mHasSelector;
    private final LocalitySelectorVM mLocalitySelectorVM;

    public BaseSelectorFragmentVM(boolean hasSelector) {
        mHasSelector = hasSelector;
        mLocalitySelectorVM = new LocalitySelectorVM(hasSelector);
    }

    public LocalitySelectorVM getLocalitySelectorViewModel() {
        return mLocalitySelectorVM;
    }

    public int getSelectorVisibility() {
        return mHasSelector ? View.VISIBLE : View.GONE;
    }
}
