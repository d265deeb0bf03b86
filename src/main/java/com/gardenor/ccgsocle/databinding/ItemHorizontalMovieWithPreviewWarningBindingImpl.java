/*
 * Keeps a movie row in step with its HorizontalMovieVM. setViewModel registers the view model for
 * change events, marks it dirty and schedules a rebind. executeBindings later reads the poster
 * URL, the title and the details view model, and pushes them into the poster, the title and the
 * included details binding. Only a whole-object change notification from the view model triggers
 * that read again. The row's click listener is attached once and forwards to whatever view model
 * is current at click time.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a movie row whose details block shows the preview warning: poster, title and the included
 * view_movie_details fed by getDetailsViewModel(); a click on the row goes to HorizontalMovieVM.onClick.
 */
public class ItemHorizontalMovieWithPreviewWarningBindingImpl extends ItemHorizontalMovieWithPreviewWarningBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the five-slot array that mapBindings fills. The view_movie_details
        // include sits inside view 2, and its binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"view_movie_details"},
            new int[] {4},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details});
        // No views are reached by id alone, so every mapped view comes from the tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding mboundView21;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemHorizontalMovieWithPreviewWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the slots: 0 is the row container, 1 the poster,
        // 2 the details wrapper, 3 the title and 4 the included details binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalMovieWithPreviewWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the view model, kept in slot 0.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.ForegroundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        // Drops the tag values left in the layout, once the views have been mapped into fields.
        this.movieInformations.setTag(null);
        this.moviePoster.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.movieTitle.setTag(null);
        this.mboundView21 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Sets the first dirty state and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet executeBindings tests 0x3 for the data branch. Since 0x2 &
                // 0x3 = 0x2, this also reapplies poster, title and details, besides the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        // Extends the full refresh to the included details binding.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding also counts, so callers waiting on this binding also wait for
        // the details block.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id setViewModel notifies. Any other id returns
        // false, telling the caller this binding holds no such variable. A value of another type
        // fails the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel) {
        // Moves observation in slot 0 from the previous view model to this one, so this one's
        // later change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1. The check 0x1 & 0x3 runs the data branch, while 0x1 & 0x2 = 0 skips
            // re-attaching the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The views change on the scheduled executeBindings, not during this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner for any lifecycle-aware values it observes.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty. A notification naming
        // one property returns false and leaves the views unchanged.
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
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelTitle = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM viewModelDetailsViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all three values stay null, and null is what the poster,
                // title and details binding receive.
                if (viewModel != null) {
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getDetailsViewModel()
                    viewModelDetailsViewModel = viewModel.getDetailsViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            this.mboundView21.setViewModel(viewModelDetailsViewModel);
        }
        // Besides the initial flag value, only invalidateAll sets 0x2. So the listener is attached
        // on the first bind and after full invalidations, not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.movieInformations.setOnClickListener(mCallback1);
        }
        // Runs the included binding's pending work in this same pass, so the details block updates
        // together with the row.
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1 exists: the listener on movieInformations.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click arriving before a view model is bound, or after null is set, is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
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
    //end
}
