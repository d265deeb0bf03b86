/*
 * Binds a LinearLayout that holds a MostWaitedHorizontalListingContainerView to a
 * MostWaitedMoviesVM, with no included layouts. mDirtyFlags uses 0x1 for the view model being set
 * or changing and 0x2 for full invalidation. executeBindings clears the flags under the lock and,
 * on either bit, pushes the model's movie list into the container through the static
 * MostWaitedMoviesVM.setMostWaitedMovies. The view model is the only observed object, at local
 * field id 0.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMostWaitedMoviesBindingImpl extends ItemMostWaitedMoviesBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMostWaitedMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root LinearLayout and 1 the list container, which is
        // passed to the superclass as movieList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMostWaitedMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local field ids, and only the view model uses it.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieList.setTag(null);
        setRootTag(root);
        // The binding starts with 0x2 so the first pass sets the list even before a view model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is handled; other ids return false and a value of the wrong type
        // fails the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM ViewModel) {
        // Observation moves to the new view model at local id 0, so its later changes come back
        // through onChangeViewModel.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM ViewModel, int fieldId) {
        // Only fieldId 0 sets 0x1 and asks for a rebind; other property ids are ignored.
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
            mDirtyFlags = 0;
        }
        java.util.List<com.bratadex.model.interfaces.IMovie> viewModelMostWaitedMovies = null;
        com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM viewModel = mViewModel;

        // Both bits fall within 0x3, so every pass with pending work reaches here; with no view
        // model the list handed to setMostWaitedMovies is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mostWaitedMovies
                    viewModelMostWaitedMovies = viewModel.getMostWaitedMovies();
                }


                // read com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM.setMostWaitedMovies(movieList, viewModelMostWaitedMovies)
                com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM.setMostWaitedMovies(this.movieList, viewModelMostWaitedMovies);
        }
    }
}
