package com.gardenor.ccgsocle.mvvm.viewmodels.fragments;

/**
 * View model of the events tab: its locality selector opener.
 */
public class EventsFragmentVM extends BaseSelectorFragmentVM {

    public EventsFragmentVM(boolean hasSelector) {
        super(hasSelector);
    }
}
