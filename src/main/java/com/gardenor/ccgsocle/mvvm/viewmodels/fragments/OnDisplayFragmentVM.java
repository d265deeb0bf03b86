package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

/**
 * View model of the on-display tab: its locality selector opener.
 */
public class OnDisplayFragmentVM extends BaseSelectorFragmentVM {

    public OnDisplayFragmentVM(boolean hasSelector) {
        super(hasSelector);
    }
}
