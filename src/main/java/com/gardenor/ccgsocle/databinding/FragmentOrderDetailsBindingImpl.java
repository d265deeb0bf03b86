/*
 * Binds an order-details screen to an OrderDetailsFragmentVM. It finds the layout's views once,
 * then copies the view model's strings, visibilities and line limit into them on each rebind. The
 * shared state is the mDirtyFlags bit set: bit 0x1 marks a view-model change, and bit 0x2 marks a
 * full refresh that also attaches the cancel button's click listener. setViewModel and change
 * events set bits and request a rebind, and executeBindings later reads the bits, clears them and
 * updates the views. A tap on the cancel button comes back through _internalCallbackOnClick, which
 * forwards it to the view model with the root view's Context.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM;

/**
 * Implements the click callback interface so one method receives clicks from every listener this
 * binding creates; here the only source id is 1.
 */
public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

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
        // Views listed here are found by resource id rather than by a binding tag; the movie
        // ticket info layout takes slot 13, the last of the 14 slots, and no value is ever bound
        // to it.
        sViewsWithIds.put(R.id.layout_movie_ticket_info, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The no-barcode message view is not passed to the parent constructor, so this class holds it;
     * it takes both its text and its visibility from the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback55;

    /**
     * Scans root once, filling a 14-slot array with the views found by binding tags or by the ids
     * in sViewsWithIds, then hands the array to the private constructor.
     */
    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots and matches the single slot 0 used by
        // updateRegistration; each cast picks a view by its slot index, so slot numbers and view
        // types must agree with the layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings read to locate the view.
        this.barcode.setTag(null);
        this.cancelOrderButton.setTag(null);
        this.date.setTag(null);
        this.glassesCount.setTag(null);
        this.hour.setTag(null);
        // The root ScrollView sits in slot 0 and is held only by this class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.ratesToJustify.setTag(null);
        this.textNotCancellable.setTag(null);
        this.theater.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The listener for source id 1 must exist before this call, because the first rebind
        // attaches it; invalidateAll sets flag 0x2 and requests that rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than ORing it in. 0x2 alone is enough:
                // executeBindings tests the value block with mask 0x3, so every view-model value
                // is still reread, and the listener is attached as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((OrderDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailsFragmentVM ViewModel) {
        // Registers the new model in observer slot 0 so its change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next rebind refreshes the values but does not reattach
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the viewModel variable, changed, then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderDetailsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderDetailsFragmentVM ViewModel, int fieldId) {
        // 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; a change reported for one
            // named property returns false and triggers none.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means bits set while the views are
            // being updated start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTheatre = null;
        java.lang.String viewModelHour = null;
        java.lang.String viewModelMoviePoster = null;
        int viewModelNoBarcodeVisibility = 0;
        java.lang.String viewModelRatesToJustify = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM viewModel = mViewModel;
        int viewModelTextCancellationButtonVisibility = 0;
        int viewModelMaxLines = 0;
        java.lang.String viewModelNoBarcodeMessage = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelSeats = null;
        int viewModelTextCancellationImpossibleVisibility = 0;
        java.lang.String viewModelGlassCount = null;
        java.lang.String viewModelBarcodeSource = null;
        java.lang.String viewModelMovieTitle = null;
        int viewModelBarcodeVisibility = 0;

        // Worked case: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the values are read; after setViewModel the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, every local keeps its default. Text views get null, every
                // visibility gets 0 (View.VISIBLE), and the rates view gets a max-lines value of
                // 0.
                if (viewModel != null) {
                    // read viewModel.theatre
                    viewModelTheatre = viewModel.getTheatre();
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                    // read viewModel.seats
                    viewModelSeats = viewModel.getSeats();
                    // read viewModel.noBarcodeVisibility
                    viewModelNoBarcodeVisibility = viewModel.getNoBarcodeVisibility();
                    // read viewModel.ratesToJustify
                    viewModelRatesToJustify = viewModel.getRatesToJustify();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.textCancellationButtonVisibility
                    viewModelTextCancellationButtonVisibility = viewModel.getTextCancellationButtonVisibility();
                    // read viewModel.maxLines
                    viewModelMaxLines = viewModel.getMaxLines();
                    // read viewModel.noBarcodeMessage
                    viewModelNoBarcodeMessage = viewModel.getNoBarcodeMessage();
                    // read viewModel.barcodeVisibility
                    viewModelBarcodeVisibility = viewModel.getBarcodeVisibility();
                    // read viewModel.barcodeSource
                    viewModelBarcodeSource = viewModel.getBarcodeSource();
                    // read viewModel.movieTitle
                    viewModelMovieTitle = viewModel.getMovieTitle();
                    // read viewModel.textCancellationImpossibleVisibility
                    viewModelTextCancellationImpossibleVisibility = viewModel.getTextCancellationImpossibleVisibility();
                    // read viewModel.glassCount
                    viewModelGlassCount = viewModel.getGlassCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The QR code and the poster go through the app's own binding adapters, and every
            // other value goes straight into the views.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCodeTicket(this.barcode, viewModelBarcodeSource);
            this.barcode.setVisibility(viewModelBarcodeVisibility);
            this.cancelOrderButton.setVisibility(viewModelTextCancellationButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glassesCount, viewModelGlassCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
            this.mboundView10.setVisibility(viewModelNoBarcodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNoBarcodeMessage);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelMoviePoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelMovieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeats);
            this.ratesToJustify.setMaxLines(viewModelMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratesToJustify, viewModelRatesToJustify);
            this.textNotCancellable.setVisibility(viewModelTextCancellationImpossibleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheatre);
        }
        // Only a full refresh (bit 0x2) attaches the listener, so it is set after construction or
        // invalidateAll and not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelOrderButton.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM viewModel = mViewModel;



        // A click while no view model is set does nothing; sourceId is not checked because only
        // one listener routes here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Hands the root view's Context to the view model's cancel-button handler.
            viewModel.onClickCancellationButton(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
