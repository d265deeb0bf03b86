/*
 * Binds an OldOrderStubVM to the ticket-style past order cell. It copies the poster url, title,
 * subtitle and content description, drives the delete button's visibility and the ticket shadow
 * from two LiveData values, and wires a click, a long click and a delete click back to the view
 * model. Setters, whole-object notices, LiveData updates and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * every value when any of bits 0x1 to 0x8 is set, and attaches the listeners only on a full
 * refresh (0x8).
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a past order cell drawn as a ticket: poster on the TicketLayout, title and date; the delete
 * button follows the selection (LiveData deleteButtonVisible) and the shadow follows
 * shadowAccentuadedLd. Click opens the stub, long click toggles the selection, delete asks to delete.
 */
public class ItemOldOrderStubBindingImpl extends ItemOldOrderStubBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener, com.gardenor.ccgsocle.generated.callback.OnLongClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnLongClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemOldOrderStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views by index: 0 the FrameLayout root, 1 the TicketLayout, 2 the
        // title, 3 the date and 4 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOldOrderStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed slots: 0 the view model, 1 the deleteButtonVisible LiveData and 2
        // the shadowAccentuadedLd LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.ccgsocle.views.ticket.TicketLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketLayout.setTag(null);
        this.movieTitle.setTag(null);
        this.date.setTag(null);
        this.btDeleteTicket.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Together with mCallback1, ids 1, 2 and 3 select the matching cases in the two callback
        // methods: 1 card click, 2 card long click, 3 delete button click.
        mCallback2 = new com.gardenor.ccgsocle.generated.callback.OnLongClickListener(this, 2);
        mCallback3 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xf test, so all values are re-read, and it passes the 0x8
                // test, so all three listeners are reattached.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM ViewModel) {
        // Moves slot 0 to the new view model, or to nothing when null; the LiveData slots are
        // moved later, in executeBindings.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM) object, fieldId);
            // Slots 1 and 2 are filled by updateLiveDataRegistration in executeBindings, so their
            // notices arrive here only after a binding pass has run.
            case 1 :
                return onChangeViewModelDeleteButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShadowAccentuadedLd((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) marks the view model dirty; single-property notices
     * return false and do not rebind.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM ViewModel, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. Because executeBindings treats 0xf as one group, this re-reads and re-applies
     * every value, not just the button's visibility.
     */
    private boolean onChangeViewModelDeleteButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeleteButtonVisible, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which, as with 0x2, triggers a full re-read of all values.
     */
    private boolean onChangeViewModelShadowAccentuadedLd(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShadowAccentuadedLd, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step keeps any bit set during the update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleteButtonVisibleLiveData = null;
        java.lang.Boolean viewModelDeleteButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShadowAccentuadedLdLiveData = null;
        java.lang.Boolean viewModelShadowAccentuadedLd = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelContentDescription = null;

        // Example: a deleteButtonVisible update leaves 0x2; 0x2 & 0xf is nonzero, so every value
        // is refreshed, while 0x2 & 0x8 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.getDeleteButtonVisible()
                    viewModelDeleteButtonVisibleLiveData = viewModel.getDeleteButtonVisible();
                    // read viewModel.getShadowAccentuadedLd()
                    viewModelShadowAccentuadedLdLiveData = viewModel.getShadowAccentuadedLd();
                }
                // Re-registering on every pass points slot 1 at the LiveData of the current view
                // model, or at nothing when either is null; LiveData updates are observed only
                // while the binding has a lifecycle owner.
                updateLiveDataRegistration(1, viewModelDeleteButtonVisibleLiveData);

                // A LiveData that holds no value yet yields null here, which safeUnbox below turns
                // into false.
                if (viewModelDeleteButtonVisibleLiveData != null) {
                    // read viewModelDeleteButtonVisibleLiveData.getValue()
                    viewModelDeleteButtonVisible = viewModelDeleteButtonVisibleLiveData.getValue();
                }
                updateLiveDataRegistration(2, viewModelShadowAccentuadedLdLiveData);

                if (viewModelShadowAccentuadedLdLiveData != null) {
                    // read viewModelShadowAccentuadedLdLiveData.getValue()
                    viewModelShadowAccentuadedLd = viewModelShadowAccentuadedLdLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            com.gardenor.ccgsocle.views.ticket.TicketLayout.setPosterUrl(this.ticketLayout, viewModelPosterUrl);
            // safeUnbox maps null to false, so a missing view model, LiveData or value leaves the
            // shadow unaccentuated.
            com.gardenor.ccgsocle.views.ticket.TicketLayout.setShadowAccentuated(this.ticketLayout, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShadowAccentuadedLd));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelSubtitle);
            if (getBuildSdkInt() >= 4) {
                this.date.setContentDescription(viewModelContentDescription);
            }
            // Example: a value of true gives VISIBLE, while false or null gives GONE, so a hidden
            // button takes no space.
            this.btDeleteTicket.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteButtonVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are attached only on a full refresh; they read mViewModel when fired, so they
        // keep following later setViewModel calls.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
            this.btDeleteTicket.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A card click with no view model does nothing; otherwise the clicked view and its
                // Context go to onClickTicket.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickTicket(callbackArg_0, callbackArg_0.getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A delete click with no view model does nothing; onClickDelete receives only the
                // button's Context.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickDelete(callbackArg_0.getContext());
                }
                break;
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model's answer decides whether the long click counts as handled.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    return viewModel.onLongClickTicket(callbackArg_0);
                }
                // With no view model set, the long click is reported as not handled.
                return false;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModelDeleteButtonVisible
        flag 2 (0x4L): viewModelShadowAccentuadedLd
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
