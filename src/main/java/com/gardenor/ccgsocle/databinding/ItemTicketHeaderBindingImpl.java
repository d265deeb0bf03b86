/*
 * Binds a ticket-header view model to a LinearLayout holding five styled text views: date, movie
 * title, seat count, summary title and theatre. Each change sets a bit in mDirtyFlags under the
 * object's lock and then requests a rebind. executeBindings later takes and clears those bits,
 * reads each view model getter once, and writes the values onto the views, including the theatre
 * line's visibility. Setting the view model, calling invalidateAll, and the view model announcing
 * that all of its properties changed all lead to the same full refresh.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTicketHeaderBindingImpl extends ItemTicketHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemTicketHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 6 slots. Slot 0 is the root LinearLayout
        // and slots 1 to 5 are the text views, which the private constructor hands to the
        // superclass in its own field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTicketHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the view model, at local field 0, is
        // ever registered.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        // Clearing the tags that were used to find the views during mapping leaves the views' tags
        // free for other use.
        this.date.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.summaryTitle.setTag(null);
        this.theater.setTag(null);
        setRootTag(root);
        // Runs a full first pass, so every view is written even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: executeBindings masks with 0x3, so the 0x2 bit alone
                // refreshes everything that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value and any bit
            // set since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM ViewModel) {
        // Moves the change listener on local field 0 to the new object, so later notifications
        // from it reach onFieldChange; a null argument leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. A notification for a single property id returns
        // false and triggers no rebind.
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
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTheatre = null;
        java.lang.String viewModelMovieTitle = null;
        com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM viewModel = mViewModel;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSeats = null;
        int viewModelTheatreVisibility = 0;

        // The 0x3 mask matches either bit. After invalidateAll the flags are 0x2, and 0x2 & 0x3 =
        // 2, so every getter is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, every string stays null and the visibility stays 0
                // (View.VISIBLE). The texts are cleared and the theatre line stays shown.
                if (viewModel != null) {
                    // read viewModel.theatre
                    viewModelTheatre = viewModel.getTheatre();
                    // read viewModel.movieTitle
                    viewModelMovieTitle = viewModel.getMovieTitle();
                    // read viewModel.title(context)
                    viewModelTitle = viewModel.getTitle(getRoot().getContext());
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.seats(context)
                    viewModelSeats = viewModel.getSeats(getRoot().getContext());
                    // read viewModel.theatreVisibility
                    viewModelTheatreVisibility = viewModel.getTheatreVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both branches test the same mask, so the views are written exactly when the values
            // were just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelMovieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheatre);
            // The int from getTheatreVisibility is passed straight to setVisibility, so it must be
            // one of View.VISIBLE, INVISIBLE or GONE.
            this.theater.setVisibility(viewModelTheatreVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
