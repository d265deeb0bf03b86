/*
 * Watches a MovieNotesContainerVM and, on each rebind, sets the outer layout's visibility and
 * passes the press and public MovieNoteVM to two included view_movie_note bindings. setViewModel,
 * invalidateAll and whole-object change notices record bits in mDirtyFlags. executeBindings reads
 * and clears those bits, then pushes the values down. The two child bindings are invalidated,
 * checked for pending work, executed and given the lifecycle owner along with this one.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the ratings block: press and public ratings side by side (two view_movie_note), hidden when
 * the movie has neither.
 */
public class ViewMovieNoteContainerBindingImpl extends ViewMovieNoteContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for four binding slots: 0 is the root layout, 1 the inner LinearLayout, and 2 and
        // 3 the two included notes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Marks view 1 as holding two view_movie_note includes whose bindings go to slots 2 and 3,
        // so mapBindings stores ViewMovieNoteBinding objects there rather than plain views.
        sIncludes.setIncludes(1, 
            new String[] {"view_movie_note", "view_movie_note"},
            new int[] {2, 3},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_note, com.gardenor.ccgsocle.R.layout.view_movie_note});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding pressNote;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding publicNote;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewMovieNoteContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMovieNoteContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pressNote = (com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding) bindings[2];
        // Links the included binding to this one as its container; the same is done for the public
        // note below.
        setContainedBinding(this.pressNote);
        this.publicNote = (com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding) bindings[3];
        setContainedBinding(this.publicNote);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit before the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
                // executeBindings. The children are invalidated too, since they bind their own
                // views.
                mDirtyFlags = 0x2L;
        }
        pressNote.invalidateAll();
        publicNote.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here, because executeBindings flushes both
        // children.
        if (pressNote.hasPendingBindings()) {
            return true;
        }
        if (publicNote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled. Any other id returns false, so the caller can tell
        // nothing was applied.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM ViewModel) {
        // Moves the slot 0 listener from the previous view model to this one; passing null only
        // removes it.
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
        pressNote.setLifecycleOwner(lifecycleOwner);
        publicNote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM ViewModel, int fieldId) {
        // Only a whole-object change notice marks the view model dirty. A notice for a single
        // property returns false and schedules nothing, while true lets the base class request a
        // rebind.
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
            // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM viewModel = mViewModel;
        int viewModelVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM viewModelPressNoteVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM viewModelPublicNoteVM = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the view model is null the defaults remain: visibility 0, which is
                // View.VISIBLE, and null for both note view models.
                if (viewModel != null) {
                    // read viewModel.getVisibility()
                    viewModelVisibility = viewModel.getVisibility();
                    // read viewModel.getPressNoteVM()
                    viewModelPressNoteVM = viewModel.getPressNoteVM();
                    // read viewModel.getPublicNoteVM()
                    viewModelPublicNoteVM = viewModel.getPublicNoteVM();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.rootLayout.setVisibility(viewModelVisibility);
            this.pressNote.setViewModel(viewModelPressNoteVM);
            this.publicNote.setViewModel(viewModelPublicNoteVM);
        }
        // Runs whether or not any bit was set here, so pending changes inside the included notes
        // are still applied.
        executeBindingsOn(pressNote);
        executeBindingsOn(publicNote);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
