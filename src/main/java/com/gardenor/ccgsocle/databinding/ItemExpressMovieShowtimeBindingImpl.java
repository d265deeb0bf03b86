/*
 * Binds an express movie showtime view model to a row. The row has an included movie-with-casting
 * layout, a start text, a remaining-time label with its own background colour and content
 * description, a reservation button and a showtimes container. The included binding is owned by
 * this one: invalidateAll, hasPendingBindings and setLifecycleOwner all forward to it, and
 * executeBindings hands it the same view model and then runs its pending work. Dirty bit 0x2 from
 * invalidateAll attaches two click listeners; either bit reloads every getter and updates all
 * views. Row and button clicks both land in _internalCallbackOnClick, told apart by source id.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;

public class ItemExpressMovieShowtimeBindingImpl extends ItemExpressMovieShowtimeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the include sits under the root at index 0 and takes slot 5, so
        // mapBindings returns its binding object in that slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_horizontal_movie_with_casting"},
            new int[] {5},
            new int[] { com.gardenor.ccgsocle.R.layout.item_horizontal_movie_with_casting});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included movie-with-casting layout; it gets the same view model as this row.
     */
    @NonNull
    private final ItemHorizontalMovieWithCastingBinding movieCastingBinding;
    /**
     * Start text view, bound through the app's setSpannedText adapter and the start text
     * visibility.
     */
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 carries source id 1 for the row and mCallback3 carries id 2 for the reservation
     * button, so the names and ids differ by one.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemExpressMovieShowtimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array, so index 5 for the include is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExpressMovieShowtimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the view model, observed under local id 0.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
            , (com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieCastingBinding = (ItemHorizontalMovieWithCastingBinding) bindings[5];
        // Ties the included binding to this one, so it is treated as part of this row's bindings.
        setContainedBinding(this.movieCastingBinding);
        this.mboundView3 = (com.gardenor.util.view.font.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.remainingTime.setTag(null);
        this.reservationButton.setTag(null);
        this.showtimeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Sets 0x2 and also invalidates the included binding, so the first pass attaches listeners
        // and fills both layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so it redraws in full even if the view
        // model it receives is unchanged.
        this.movieCastingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either this binding or the included one counts as pending.
        if (this.movieCastingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is recognised; other ids return false, and a wrong type throws at
            // the cast.
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel) {
        // Registers the view model under local id 0 so its whole-object notifications come back
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner so both stay in step.
        this.movieCastingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel, int fieldId) {
        // Field id 0 is the all-properties id from notifyChange; notifications for single property
        // ids return false and do not refresh the row.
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
            // Taking and clearing the flags under the setters' lock leaves any change that arrives
            // during the pass for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getStartTextVisibility()
        int viewModelStartTextVisibility = 0;
        // viewModel.getButtonLabel(getRoot().getContext())
        java.lang.String viewModelGetButtonLabelGetRootGetContext = null;
        // viewModel.getSchedule()
        com.bratadex.model.interfaces.ISchedule viewModelSchedule = null;
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM viewModel = mViewModel;
        // viewModel.getStartText(getRoot().getContext())
        android.text.Spanned viewModelGetStartTextGetRootGetContext = null;
        // viewModel.getMovie()
        com.bratadex.model.interfaces.IMovie viewModelMovie = null;
        // viewModel.getBackgroundRemainingTime(getRoot().getContext())
        int viewModelGetBackgroundRemainingTimeGetRootGetContext = 0;
        // viewModel.getReservationButtonVisibility()
        int viewModelReservationButtonVisibility = 0;
        // viewModel.getContentDescription()
        java.lang.String viewModelContentDescription = null;
        // viewModel.getRemainingTimeText(getRoot().getContext())
        java.lang.String viewModelGetRemainingTimeTextGetRootGetContext = null;
        // viewModel.getShowtimeDate()
        java.util.Date viewModelShowtimeDate = null;

        // With a null view model every local keeps its default: null texts, schedule, date and
        // movie; visibility 0, which is View.VISIBLE; and background colour 0, which becomes a
        // transparent drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getStartTextVisibility()
                    viewModelStartTextVisibility = viewModel.getStartTextVisibility();
                    // read viewModel.getButtonLabel(getRoot().getContext())
                    viewModelGetButtonLabelGetRootGetContext = viewModel.getButtonLabel(getRoot().getContext());
                    // read viewModel.getSchedule()
                    viewModelSchedule = viewModel.getSchedule();
                    // read viewModel.getStartText(getRoot().getContext())
                    viewModelGetStartTextGetRootGetContext = viewModel.getStartText(getRoot().getContext());
                    // read viewModel.getMovie()
                    viewModelMovie = viewModel.getMovie();
                    // read viewModel.getBackgroundRemainingTime(getRoot().getContext())
                    viewModelGetBackgroundRemainingTimeGetRootGetContext = viewModel.getBackgroundRemainingTime(getRoot().getContext());
                    // read viewModel.getReservationButtonVisibility()
                    viewModelReservationButtonVisibility = viewModel.getReservationButtonVisibility();
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.getRemainingTimeText(getRoot().getContext())
                    viewModelGetRemainingTimeTextGetRootGetContext = viewModel.getRemainingTimeText(getRoot().getContext());
                    // read viewModel.getShowtimeDate()
                    viewModelShowtimeDate = viewModel.getShowtimeDate();
                }
        }
        // Listeners are attached only on 0x2; a new view model does not need them reattached
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
            this.reservationButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing the view model to the included binding marks it dirty; executeBindingsOn at
            // the end of this method runs that update in the same pass.
            this.movieCastingBinding.setViewModel(viewModel);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.mboundView3, viewModelGetStartTextGetRootGetContext);
            this.mboundView3.setVisibility(viewModelStartTextVisibility);
            // The colour int is turned into a ColorDrawable before being set as the remaining-time
            // label's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.remainingTime, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetBackgroundRemainingTimeGetRootGetContext));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, viewModelGetRemainingTimeTextGetRootGetContext);
            this.reservationButton.setVisibility(viewModelReservationButtonVisibility);
            this.reservationButton.setText(viewModelGetButtonLabelGetRootGetContext);
            // The showtimes container is filled by a static adapter on the view model class that
            // takes the schedule, the showtime date and the movie together.
            com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM.setMovieShowtimeSectionData(this.showtimeContainer, viewModelSchedule, viewModelShowtimeDate, viewModelMovie);
            // The content description is applied only when the build SDK int is at least 4;
            // otherwise the label keeps whatever description it had.
            if (getBuildSdkInt() >= 4) {
                this.remainingTime.setContentDescription(viewModelContentDescription);
            }
        }
        // Runs the included binding's pending work after this row's views are set, whichever dirty
        // bits this row had.
        executeBindingsOn(movieCastingBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the row click and goes to onCellClicked; id 2 is the reservation button
        // and goes to onReservationButtonClicked; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time; a row click with none set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCellClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As for the row, a button click while no view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReservationButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
