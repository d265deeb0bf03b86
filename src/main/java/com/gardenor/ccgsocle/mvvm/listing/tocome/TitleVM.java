package com.gardenor.ccgsocle.mvvm.listing.tocome;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;

/**
 * Section title row, e.g. the release week of the coming-soon movies below it.
 */
public class TitleVM extends BaseViewModel {

    public static final int LAYOUT_ID = R.layout.item_title;
    private final StringParcelable mTitle;

    public TitleVM(StringParcelable title) {
        mTitle = title;
    }

    public String getText() {
        return mTitle.getValue();
    }
}
