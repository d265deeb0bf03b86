/*
 * Binds a ticket-style order-details layout to an OrderDetailsFragmentStubsVM. Some values, such
 * as the title, seats and glass count, are read by passing the root view's Context to the view
 * model. Bit 0x1 of mDirtyFlags marks a view-model change, and bit 0x2 marks a full refresh that
 * also attaches two click listeners. Rebinds refresh the barcode, texts, visibilities, the date's
 * content description and the poster on the root TicketLayout. Clicks arrive in
 * _internalCallbackOnClick with source id 2 for the close button and 1 for the electronic pass
 * button, and each is forwarded to a different view-model method.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM;

/**
 * Both listeners report to this class through the single callback method, which tells them apart
 * by source id.
 */
public class FragmentOrderDetailsStubBindingImpl extends FragmentOrderDetailsStubBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barcode container is found by resource id into slot 11, the last of the 12 slots,
        // and no value is bound to it.
        sViewsWithIds.put(R.id.barcode_container, 11);
    }
    // views
    @NonNull
    private final com.gardenor.ccgsocle.views.ticket.TicketLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    /**
     * The two listener fields carry source ids 2 and 1, which must match the cases in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Scans root once, filling a 12-slot array with the views found by binding tags or by the ids
     * in sViewsWithIds.
     */
    public FragmentOrderDetailsStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching slot 0 in updateRegistration; each
        // cast takes a view by slot index, so the order must match the parent constructor's
        // parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[9]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            );
        // Each setTag(null) clears the binding marker that mapBindings used to locate the view.
        this.barcode.setTag(null);
        this.barcodeStr.setTag(null);
        this.closeButton.setTag(null);
        this.date.setTag(null);
        this.electronicPassButton.setTag(null);
        this.glassesCount.setTag(null);
        this.hour.setTag(null);
        // The root is a TicketLayout that receives the poster URL through its static setPosterUrl
        // adapter.
        this.mboundView0 = (com.gardenor.ccgsocle.views.ticket.TicketLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.theater.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback54 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before this call because the first rebind, triggered by flag
        // 0x2, attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests the value block with mask 0x3,
                // so a full refresh both rereads the values and reattaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((OrderDetailsFragmentStubsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailsFragmentStubsVM ViewModel) {
        // Registers the model in observer slot 0 so its change events come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the listeners are not set again on this rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property (id 1) changed, then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other id returns false.
                return onChangeViewModel((OrderDetailsFragmentStubsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderDetailsFragmentStubsVM ViewModel, int fieldId) {
        // 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class schedule a rebind; a change to a single named property
            // returns false and does not.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets bits set during this pass trigger
            // a later one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTheatre = null;
        java.lang.String viewModelHour = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM viewModel = mViewModel;
        java.lang.String viewModelContentDescription = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelGlassCount = null;
        java.lang.String viewModelBarcodeSource = null;
        java.lang.String viewModelSeats = null;
        java.lang.String viewModelMovieTitle = null;
        int viewModelGlassCountVisibility = 0;
        java.lang.String viewModelMoviePoster = null;
        int viewModelTheatreVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Title, seats and glass count need the root view's Context to be produced; with
                // no view model, texts stay null and visibilities stay 0 (View.VISIBLE).
                if (viewModel != null) {
                    // read viewModel.theatre
                    viewModelTheatre = viewModel.getTheatre();
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                    // read viewModel.movieTitle(context)
                    viewModelMovieTitle = viewModel.getMovieTitle(getRoot().getContext());
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.seats(context)
                    viewModelSeats = viewModel.getSeats(getRoot().getContext());
                    // read viewModel.theatreVisibility
                    viewModelTheatreVisibility = viewModel.getTheatreVisibility();
                    // read viewModel.barcodeSource
                    viewModelBarcodeSource = viewModel.getBarcodeSource();
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.glassCount(context)
                    viewModelGlassCount = viewModel.getGlassCount(getRoot().getContext());
                    // read viewModel.glassCountVisibility
                    viewModelGlassCountVisibility = viewModel.getGlassCountVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The barcode source string feeds both the QR image adapter and the barcodeStr text
            // view, so the two always show the same value.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCodeTicket(this.barcode, viewModelBarcodeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeStr, viewModelBarcodeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            this.glassesCount.setVisibility(viewModelGlassCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glassesCount, viewModelGlassCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
            com.gardenor.ccgsocle.views.ticket.TicketLayout.setPosterUrl(this.mboundView0, viewModelMoviePoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelMovieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeats);
            this.theater.setVisibility(viewModelTheatreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheatre);
            // setContentDescription exists only from API level 4, so the call is made only on
            // builds at that level or above; the description goes on the date view.
            if (getBuildSdkInt() >= 4) {
                this.date.setContentDescription(viewModelContentDescription);
            }
        }
        // Listeners are attached only on a full refresh (bit 0x2), not on view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback54);
            this.electronicPassButton.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Close button: forwards to the view model's back handling with the root Context;
            // nothing happens while no view model is set.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackPressed(getRoot().getContext());
                }
                break;
            }
            // Electronic pass button: forwards to onViewDetailsClick with the root Context;
            // nothing happens while no view model is set.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onViewDetailsClick(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
