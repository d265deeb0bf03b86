/*
 * Binds the date tabs row from a TabsVM. Each pass reads five values from the model: dates, tab
 * selection listener, update flag, initial date and background colour. It hands the first four
 * with the TabLayout to the static TabsVM.setTabs, then paints the background. Bit 0x1 marks a
 * model change and 0x2 a full rebind, and either triggers a complete re-read because every
 * expression depends on the model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the date tabs row: TabsVM.setTabs builds one tab per date and selects the initial one; the
 * background colour comes from the view model.
 */
public class ItemTabsBindingImpl extends ItemTabsBinding {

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
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 the TabLayout; nothing is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the view model observable slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags left on both views, so getTag returns null for later code.
        this.tabs.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the pass reads the model, which is still null here unless
        // set before the pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1 bit, which is harmless since 0x2 passes
                // the same 0x3 test.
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
        // Only variable id 1 is handled; it is the same id announced by notifyPropertyChanged in
        // setViewModel.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM ViewModel) {
        // Re-points slot 0 at the new model so its whole-object notices reach onFieldChange; null
        // removes the listener.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM ViewModel, int fieldId) {
        // A notice for one property is ignored. Only a whole-object change marks 0x1 and re-runs
        // setTabs with fresh values.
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
            // Snapshots and clears under the lock; bits set during the pass remain and cause
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM viewModel = mViewModel;
        java.util.List<com.bratadex.model.interfaces.IShowtimeAvailableDate> viewModelDates = null;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelOnTabSelectedListener = null;
        boolean viewModelShouldUpdateView = false;
        java.util.Date viewModelInitialDate = null;
        // These are the defaults when the model is null: no dates, no listener, update flag false,
        // no initial date and colour 0.
        int viewModelBackgroundColorGetRootContext = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // getBackgroundColor needs a Context, which is taken from the root view.
                if (viewModel != null) {
                    // read viewModel.getDates()
                    viewModelDates = viewModel.getDates();
                    // read viewModel.getOnTabSelectedListener()
                    viewModelOnTabSelectedListener = viewModel.getOnTabSelectedListener();
                    // read viewModel.shouldUpdateView()
                    viewModelShouldUpdateView = viewModel.shouldUpdateView();
                    // read viewModel.getInitialDate()
                    viewModelInitialDate = viewModel.getInitialDate();
                    // read viewModel.getBackgroundColor(getRoot().getContext())
                    viewModelBackgroundColorGetRootContext = viewModel.getBackgroundColor(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM.setTabs(this.tabs, viewModelDates, viewModelOnTabSelectedListener, viewModelShouldUpdateView, viewModelInitialDate);
            // A null model skips the background, so the TabLayout keeps the drawable from the
            // previous bind instead of getting colour 0. setTabs above still runs with the null
            // defaults.
            if (viewModel != null) {
                // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable for
                // setBackground.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabs, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColorGetRootContext));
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
