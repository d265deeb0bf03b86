/*
 * Keeps the warning and ban views in step with a MovieTagsVM through two dirty bits: 0x1 is set
 * when the view model is replaced or reports a change to all its properties, and 0x2 is set by
 * invalidateAll. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock, reads the five values from the view model once,
 * and pushes visibility, label text and images to the views, so any change redraws the whole set.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the movie's tag pictograms: the warning picto with its label and the age-ban picto, each
 * shown only when the movie carries that tag.
 */
public class ViewMovieTagsBindingImpl extends ViewMovieTagsBinding {

    /**
     * Both statics are null because the layout has no included layouts and no extra views found by
     * id, so mapBindings finds the views only through their binding tags.
     */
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
    private final android.widget.LinearLayout rootLayout;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewMovieTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of tagged views: the root layout at index 0 and the two pictos and the
        // label at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMovieTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the view model as field 0. The indexes handed to the base
        // constructor follow the binding tags: 3 for banPicto, 2 for warningLabel and 1 for
        // warningPicto.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the binding markers, so clearing them frees each view's
        // tag.
        this.rootLayout.setTag(null);
        this.warningPicto.setTag(null);
        this.warningLabel.setTag(null);
        this.banPicto.setTag(null);
        // Stores this binding on the root, so a later bind(view) on the same root can find it.
        setRootTag(root);
        // Forces a first pass even before any view model arrives, so every view gets a defined
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits, because 0x2 alone already passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable, and any other id is refused with false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM ViewModel) {
        // Observes the new view model as local field 0 and drops the previous one, so only the
        // current model's change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its variable with id 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, so every other id returns false.
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM ViewModel, int fieldId) {
        // Only a change to all properties (BR._all) marks the view model dirty; a change to one
        // named property returns false and leaves the views as they are.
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
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass even if setViewModel runs meanwhile.
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM viewModel = mViewModel;
        java.lang.Integer viewModelWarningVisibility = null;
        java.lang.Integer viewModelBanVisibility = null;
        java.lang.String viewModelUrlWarning = null;
        java.lang.String viewModelUrlBan = null;
        java.lang.String viewModelWarningLabel = null;

        // The 0x3 mask covers both the view model bit and the invalidateAll bit, so either bit
        // causes a full read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWarningVisibility()
                    viewModelWarningVisibility = viewModel.getWarningVisibility();
                    // read viewModel.getBanVisibility()
                    viewModelBanVisibility = viewModel.getBanVisibility();
                    // read viewModel.getUrlWarning()
                    viewModelUrlWarning = viewModel.getUrlWarning();
                    // read viewModel.getUrlBan()
                    viewModelUrlBan = viewModel.getUrlBan();
                    // read viewModel.getWarningLabel()
                    viewModelWarningLabel = viewModel.getWarningLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.warningPicto.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWarningVisibility));
            // The label shares the warning picto's visibility. safeUnbox turns a null Integer, as
            // with no view model, into 0, which is View.VISIBLE, so both warning views show until
            // a model says otherwise.
            this.warningLabel.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWarningVisibility));
            this.banPicto.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBanVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningLabel, viewModelWarningLabel);
            // A null or empty URL skips the image load, so the picto keeps whatever image it
            // already had.
            if (viewModelUrlWarning != null && viewModelUrlWarning.length() > 0) {
                com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.warningPicto, viewModelUrlWarning);
            }
            if (viewModelUrlBan != null && viewModelUrlBan.length() > 0) {
                com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.banPicto, viewModelUrlBan);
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
