/*
 * Copies two strings from a TicketFooterVM into the footer's text views. setViewModel,
 * invalidateAll and the model's whole-object change notifications set dirty bits and call
 * requestRebind. executeBindings then clears the bits under the lock and writes both texts. Bit
 * 0x1 stands for the model and bit 0x2 for a full refresh. There are no listeners, so the two bits
 * lead to the same writes.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the last row of a ticket's back: the total paid and how it was paid.
 */
public class ItemTicketFooterBindingImpl extends ItemTicketFooterBinding {

    /**
     * Null tables tell mapBindings that there is nothing to collect beyond the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTicketFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots by binding tag: 0 the root LinearLayout, 1 payment details, 2 payment total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTicketFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which holds the view model registered by setViewModel.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the views; setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.paymentDetails.setTag(null);
        this.paymentTotal.setTag(null);
        setRootTag(root);
        // Last constructor step, so the first pass after inflation writes both texts even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with the full-refresh bit only.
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
        // Variable id 1 is the model; for any other id nothing changes and false is returned.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM ViewModel) {
        // Moves observation to the new model, so its BR._all notifications come back through
        // onFieldChange with field id 0.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM ViewModel, int fieldId) {
        // Whole-object changes only; a single-property notification returns false and leaves the
        // texts as they are.
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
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
            // Taking and clearing the bits in one locked step lets changes made during the writes
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM viewModel = mViewModel;
        java.lang.String viewModelPaymentDetails = null;
        // Both stay null when no model is bound, so the text views are set from null values.
        java.lang.String viewModelPaymentTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPaymentDetails()
                    viewModelPaymentDetails = viewModel.getPaymentDetails();
                    // read viewModel.getPaymentTotal()
                    viewModelPaymentTotal = viewModel.getPaymentTotal();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDetails, viewModelPaymentDetails);
            // Both texts are written together whenever either bit is set; there is no per-field
            // check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTotal, viewModelPaymentTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
