package com.gardenor.ccgsocle.mvvm.listing.myorders;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Row of the ticket receipt; the view type tells the adapter which row layout to use
 * (0 header, 1 footer, 2 line, 3 separator).
 */
public class TicketVM extends BaseViewModel {

    private final int mViewType;

    public TicketVM(int viewType) {
        mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }
}
