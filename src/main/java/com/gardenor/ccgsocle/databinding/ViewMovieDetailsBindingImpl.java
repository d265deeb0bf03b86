/*
 * Displays a movie-details view model in five font text views under a ConstraintLayout, turning
 * its visibility getters and its Context-based text getters into view updates. setViewModel and
 * change notifications from the observed view model only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes every value
 * at once. Bit 0x1 means the view model was replaced or reported a change, bit 0x2 means a full
 * refresh, and either one refreshes all five views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM;

public class ViewMovieDetailsBindingImpl extends ViewMovieDetailsBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as pending from creation; the constructor's
     * invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewMovieDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are
        // the text views passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMovieDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass to keep one observable slot, which setViewModel uses as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        // These tags were only needed while mapBindings located the views, so they are cleared and
        // the views' tags are left free.
        this.movieCasting.setTag(null);
        this.movieInfos.setTag(null);
        this.moviePreview.setTag(null);
        this.movieRealisator.setTag(null);
        this.movieRelease.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but dropping a pending 0x1 loses nothing because
                // executeBindings treats 0x1 and 0x2 the same way.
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
        // Variable id 1 is the only one handled here; any other id returns false so the caller can
        // tell the variable was not taken, and a value of the wrong type fails with
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((BaseMovieDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseMovieDetailsVM ViewModel) {
        // Moves the change listener from the previous view model to this one, or removes it for
        // null, so later notifications reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding object is itself observable, and this tells its own listeners that variable
        // 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseMovieDetailsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseMovieDetailsVM ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; a notification for any other property id
        // returns false and leaves the views as they are.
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
            // Copying and clearing the flags under the lock lets a change that arrives while the
            // views are being updated set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMovieCastingVisibility = 0;
        int viewModelMovieInfosVisibility = 0;
        int viewModelDirectorsVisibility = 0;
        android.text.Spanned viewModelMovieCastingText = null;
        android.text.Spanned viewModelDirectorsText = null;
        android.text.Spanned viewModelReleaseText = null;
        java.lang.String viewModelMovieInfosText = null;
        int viewModelReleaseTextVisibility = 0;
        int viewModelMoviePreviewWarningVisibility = 0;
        BaseMovieDetailsVM viewModel = mViewModel;

        // With a null view model every visibility stays 0 (View.VISIBLE) and every text stays
        // null, so all five views show empty rather than hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.movieCastingVisibility
                    viewModelMovieCastingVisibility = viewModel.getMovieCastingVisibility();
                    // read viewModel.movieInfosVisibility
                    viewModelMovieInfosVisibility = viewModel.getMovieInfosVisibility();
                    // read viewModel.directorsVisibility
                    viewModelDirectorsVisibility = viewModel.getDirectorsVisibility();
                    // read viewModel.releaseTextVisibility
                    viewModelReleaseTextVisibility = viewModel.getReleaseTextVisibility();
                    // read viewModel.moviePreviewWarningVisibility
                    viewModelMoviePreviewWarningVisibility = viewModel.getMoviePreviewWarningVisibility();
                }


                // The text getters need a Context, taken from the root view; the visibility
                // getters above take none.
                if (viewModel != null) {
                    // read viewModel.getMovieCastingText(getRoot().getContext())
                    viewModelMovieCastingText = viewModel.getMovieCastingText(getRoot().getContext());
                    // read viewModel.getDirectorsText(getRoot().getContext())
                    viewModelDirectorsText = viewModel.getDirectorsText(getRoot().getContext());
                    // read viewModel.getReleaseText(getRoot().getContext())
                    viewModelReleaseText = viewModel.getReleaseText(getRoot().getContext());
                    // read viewModel.getMovieInfosText(getRoot().getContext())
                    viewModelMovieInfosText = viewModel.getMovieInfosText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.movieCasting.setVisibility(viewModelMovieCastingVisibility);
            // Casting, directors and release texts are Spanned and go through the app's
            // setSpannedText adapter, while movieInfos is a plain String set with the standard
            // TextView adapter.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.movieCasting, viewModelMovieCastingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieInfos, viewModelMovieInfosText);
            this.movieInfos.setVisibility(viewModelMovieInfosVisibility);
            // moviePreview only receives a visibility; this binding never sets its text.
            this.moviePreview.setVisibility(viewModelMoviePreviewWarningVisibility);
            this.movieRealisator.setVisibility(viewModelDirectorsVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.movieRealisator, viewModelDirectorsText);
            this.movieRelease.setVisibility(viewModelReleaseTextVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.movieRelease, viewModelReleaseText);
        }
    }
}
