/*
 * Displays a movie-details-with-casting view model in four font text views inside a LinearLayout,
 * giving each view a text and a visibility. setViewModel, invalidateAll and notifications from the
 * observed view model record changes as bits in mDirtyFlags. executeBindings later snapshots and
 * clears those bits and rewrites all four views together. Bit 0x1 covers a new or changed view
 * model and bit 0x2 a full refresh.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM;

public class ViewMovieDetailsFicheBindingImpl extends ViewMovieDetailsFicheBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits set at first so the binding reports pending work; invalidateAll in the constructor
     * narrows it to 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ViewMovieDetailsFicheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root LinearLayout and slots 1 to 4 are the text views handed
        // to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMovieDetailsFicheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, for the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        // The tags were needed only while mapBindings located these views, so they are cleared.
        this.movieCasting.setTag(null);
        this.movieInfos.setTag(null);
        this.movieRealisator.setTag(null);
        this.movieRelease.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; a pending 0x1 is not lost in effect, since
                // executeBindings reacts the same way to either bit.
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
        // Only variable id 1 is accepted and anything else returns false; a value of another type
        // fails with ClassCastException.
        if (1 == variableId) {
            setViewModel((MovieDetailsWithCastingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovieDetailsWithCastingVM ViewModel) {
        // Re-points the listener to the new view model, or drops it for null, so its notifications
        // arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MovieDetailsWithCastingVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MovieDetailsWithCastingVM ViewModel, int fieldId) {
        // Only field id 0 counts; notifications for specific property ids return false and leave
        // the views unchanged until something else marks the binding dirty.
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
            // Taking and clearing the flags under the lock means a notification during this pass
            // sets new bits for a later pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMovieCastingVisibility = 0;
        android.text.Spanned viewModelMovieCastingText = null;
        int viewModelDirectorsVisibility = 0;
        java.lang.String viewModelMovieInfosText = null;
        int viewModelMovieInfosVisibility = 0;
        int viewModelReleaseTextVisibility = 0;
        android.text.Spanned viewModelDirectorsText = null;
        android.text.Spanned viewModelReleaseText = null;
        MovieDetailsWithCastingVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, visibilities stay 0 (View.VISIBLE) and texts stay
                // null, so the four views are shown empty.
                if (viewModel != null) {
                    // read viewModel.movieCastingVisibility
                    viewModelMovieCastingVisibility = viewModel.getMovieCastingVisibility();
                    // read viewModel.directorsVisibility
                    viewModelDirectorsVisibility = viewModel.getDirectorsVisibility();
                    // read viewModel.movieInfosVisibility
                    viewModelMovieInfosVisibility = viewModel.getMovieInfosVisibility();
                    // read viewModel.releaseTextVisibility
                    viewModelReleaseTextVisibility = viewModel.getReleaseTextVisibility();
                }


                // The text getters receive the root view's Context; the visibility getters do not.
                if (viewModel != null) {
                    // read viewModel.getDirectorsText(getRoot().getContext())
                    viewModelDirectorsText = viewModel.getDirectorsText(getRoot().getContext());
                    // read viewModel.getMovieCastingText(getRoot().getContext())
                    viewModelMovieCastingText = viewModel.getMovieCastingText(getRoot().getContext());
                    // read viewModel.getMovieInfosText(getRoot().getContext())
                    viewModelMovieInfosText = viewModel.getMovieInfosText(getRoot().getContext());
                    // read viewModel.getReleaseText(getRoot().getContext())
                    viewModelReleaseText = viewModel.getReleaseText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the details binding above, the Spanned texts here go straight to the standard
            // TextView adapter as CharSequence rather than through setSpannedText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieCasting, viewModelMovieCastingText);
            this.movieCasting.setVisibility(viewModelMovieCastingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieInfos, viewModelMovieInfosText);
            this.movieInfos.setVisibility(viewModelMovieInfosVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieRealisator, viewModelDirectorsText);
            this.movieRealisator.setVisibility(viewModelDirectorsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieRelease, viewModelReleaseText);
            this.movieRelease.setVisibility(viewModelReleaseTextVisibility);
        }
    }
}
