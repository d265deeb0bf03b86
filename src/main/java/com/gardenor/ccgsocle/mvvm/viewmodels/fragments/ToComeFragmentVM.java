package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

/**
 * View model of the coming-soon tab: its locality selector opener.
 */
public class ToComeFragmentVM extends BaseSelectorFragmentVM {

    public ToComeFragmentVM(boolean hasSelector) {
        super(hasSelector);
    }
}
