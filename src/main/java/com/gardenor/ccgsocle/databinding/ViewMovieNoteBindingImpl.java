/*
 * Displays a movie rating view model: a five-star widget fed with the numeric note, a formatted
 * grade text, an origin text read with a Context, and a visibility applied to the whole root
 * layout. setViewModel and whole-object notifications from the view model set bit 0x1 in
 * mDirtyFlags, and invalidateAll sets 0x2. executeBindings snapshots and clears the bits and
 * pushes all four values when either bit is set.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM;

public class ViewMovieNoteBindingImpl extends ViewMovieNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card container has no binding expression, so it is found by its id and placed in
        // slot 4; it has no tag to clear below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.five_star_view_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts fully set so the binding is pending, then the constructor's invalidateAll sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewMovieNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMovieNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, for the view model; slot 0 of the array is the root
        // and slots 1 to 3 hold the texts and the star view.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.FiveStarsView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.fiveStarView.setTag(null);
        this.grade.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteOrigin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is harmless here, since either bit causes the same
                // full update.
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
        // Variable id 1 is the only one handled; any other id returns false.
        if (1 == variableId) {
            setViewModel((MovieNoteVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovieNoteVM ViewModel) {
        // Moves the observer to the new view model, or to none for null, so its notifications
        // reach onFieldChange as local field 0.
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
                return onChangeViewModel((MovieNoteVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MovieNoteVM ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; other property ids return false and cause no
        // update.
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
            // Clearing under the lock lets a notification that arrives during this pass schedule a
            // later pass of its own.
            mDirtyFlags = 0;
        }
        double viewModelNote = 0;
        java.lang.String viewModelFormattedNote = null;
        int viewModelNoteVisibility = 0;
        java.lang.String viewModelOrigin = null;
        MovieNoteVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, note stays 0.0, visibility stays 0 (View.VISIBLE) and
                // both texts stay null, so the block stays shown, the star view gets 0.0 and the
                // texts are blank.
                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                    // read viewModel.formattedNote
                    viewModelFormattedNote = viewModel.getFormattedNote();
                    // read viewModel.noteVisibility
                    viewModelNoteVisibility = viewModel.getNoteVisibility();
                }


                if (viewModel != null) {
                    // read viewModel.getOrigin(getRoot().getContext())
                    viewModelOrigin = viewModel.getOrigin(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The star adapter is a static method of MovieNoteVM that takes the raw double note.
            com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM.setFiveStarsViewNote(this.fiveStarView, viewModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, viewModelFormattedNote);
            // The visibility is set on the root layout, so it shows or hides the whole rating
            // block at once.
            this.rootLayout.setVisibility(viewModelNoteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteOrigin, viewModelOrigin);
        }
    }
}
