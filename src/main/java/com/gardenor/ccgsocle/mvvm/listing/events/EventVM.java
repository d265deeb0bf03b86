package com.gardenor.ccgsocle.mvvm.listing.events;

import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IEvent;

/**
 * Event card of the events list; unlike the base, it shows the description when there is one.
 */
public class EventVM extends BaseEventVM {

    public EventVM(IEvent event) {
        super(event);
    }

    @Override
    public int getDescriptionVisibility() {
        return TextUtils.isEmpty(mEvent.getDescription()) ? View.GONE : View.VISIBLE;
    }
}
