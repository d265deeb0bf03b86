package com.gardenor.ccgsocle.fragments.base;

import androidx.databinding.ViewDataBinding;

import com.bratadex.model.interfaces.ITheater;

/**
 * Selector fragment showing one theater of the current locality (for an agglomeration, the theater
 * chosen among its theaters).
 */
public abstract class TheatersOfAgglomerationSelectorFragment extends BaseSelectorFragment {

    protected ViewDataBinding mDataBinding;
    protected ITheater mSelectedTheater;

    /**
     * Shows the given theater in the selector header.
     */
    protected void updateSelector(ITheater theater) {
        mSelectedTheater = theater;
        if (mDataBinding != null) {
            mDataBinding.invalidateAll();
            mDataBinding.executePendingBindings();
        }
    }

    @Override
    protected boolean hasSelector() {
        return true;
    }

    @Override
    protected void onUpdateLocality() {
    }
}
