/*
 * Shows a theater's name and address in two text views under a linear layout, both strings
 * computed by an express theater view model from the root view's context. The constructor maps
 * three views and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * setViewModel, or a whole-object change notification from the registered view model, sets bit
 * 0x1. executeBindings takes and clears the flags under the lock and rewrites both texts when
 * either bit is set. Nothing is clickable.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemExpressCinemaInfosBindingImpl extends ItemExpressCinemaInfosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExpressCinemaInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, name at 1 and address at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExpressCinemaInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the view model, observed under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.address.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 here passes the 0x3 mask, so the first pass loads both texts.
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
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; other ids return false, and a value of another
        // type fails at the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM ViewModel) {
        // Registers the view model under local id 0 so its notifications reach onFieldChange.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM ViewModel, int fieldId) {
        // Only the all-properties id 0 from notifyChange triggers a refresh; single-property
        // notifications return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the setters' lock keeps a change made during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM viewModel = mViewModel;
        // viewModel.getTheaterName(getRoot().getContext())
        java.lang.String viewModelGetTheaterNameGetRootGetContext = null;
        // viewModel.getTheaterAddress(getRoot().getContext())
        java.lang.String viewModelGetTheaterAddressGetRootGetContext = null;

        // Both getters receive getRoot().getContext(); with a null view model both stay null and
        // setText clears the name and address.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTheaterName(getRoot().getContext())
                    viewModelGetTheaterNameGetRootGetContext = viewModel.getTheaterName(getRoot().getContext());
                    // read viewModel.getTheaterAddress(getRoot().getContext())
                    viewModelGetTheaterAddressGetRootGetContext = viewModel.getTheaterAddress(getRoot().getContext());
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelGetTheaterAddressGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelGetTheaterNameGetRootGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
