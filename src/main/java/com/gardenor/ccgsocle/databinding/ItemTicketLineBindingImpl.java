/*
 * Binds a ticket-line view model to a RelativeLayout holding two styled text views, a price and
 * its label. The label also gets the view model's content description. Changes are recorded as
 * bits in mDirtyFlags under the object's lock, then a rebind is requested. executeBindings takes
 * and clears the bits, reads the three getters once, and writes them to the views. A new view
 * model, invalidateAll, or an all-properties notification from the view model each cause the same
 * full refresh.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTicketLineBindingImpl extends ItemTicketLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemTicketLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root RelativeLayout, 1 the price and 2 the price label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTicketLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed to the superclass in its field order, price then priceTitle; only
        // local field 0, the view model, is observed.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.price.setTag(null);
        this.priceTitle.setTag(null);
        setRootTag(root);
        // Ensures a first pass writes both texts even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the 0x3 mask in executeBindings refreshes
                // everything for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the view model; other ids return false without any change.
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM ViewModel) {
        // Re-targets the observer on local field 0 to the new view model, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM ViewModel, int fieldId) {
        // Only fieldId 0, meaning all properties changed, schedules a rebind; any other id is
        // ignored and returns false.
        switch (fieldId) {
            // 0 signals that all properties changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset atomically, so a change that arrives mid-pass raises a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM viewModel = mViewModel;
        java.lang.String viewModelLinePrice = null;
        java.lang.String viewModelLineLabel = null;
        java.lang.String viewModelContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three values stay null, so both texts and the content
                // description are cleared.
                if (viewModel != null) {
                    // read viewModel.linePrice
                    viewModelLinePrice = viewModel.getLinePrice();
                    // read viewModel.lineLabel
                    viewModelLineLabel = viewModel.getLineLabel();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelLinePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTitle, viewModelLineLabel);
            // setContentDescription exists only from API level 4, so on older builds the
            // description is skipped while the texts are still set.
            if (getBuildSdkInt() >= 4) {
                this.priceTitle.setContentDescription(viewModelContentDescription);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
