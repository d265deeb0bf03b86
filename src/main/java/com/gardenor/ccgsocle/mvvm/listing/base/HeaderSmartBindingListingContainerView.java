package com.gardenor.ccgsocle.mvvm.listing.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Listing whose first rows are fixed headers (for instance an event and date tabs) followed by
 * variable rows. Resetting the view keeps the headers and drops only the rows from
 * {@link #getVariableDataStartPosition()} on.
 */
public abstract class HeaderSmartBindingListingContainerView extends SmartBindingListingContainerView {

    public HeaderSmartBindingListingContainerView(Context context) {
        super(context);
    }

    public HeaderSmartBindingListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderSmartBindingListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Index of the first variable row, i.e. the number of header rows.
     */
    public abstract int getVariableDataStartPosition();

    @Override
    protected void resetView() {
        if (mData.size() > getVariableDataStartPosition()) {
            removeDataFrom(getVariableDataStartPosition());
        }
        resetPage();
    }
}
