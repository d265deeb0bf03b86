/*
 * Binds the to-come home fragment layout to a ToComeFragmentVM. The layout is a root LinearLayout
 * holding an included locality selector opener and a ToComeVerticalListingContainerView. Setting
 * the view model registers it as observable field 1, and reading its locality selector view model
 * registers that as field 0. A change on either arrives in onFieldChange, which sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits, passes the
 * locality selector view model to the included binding and sets the included root's visibility.
 * Invalidation, pending-binding checks and the lifecycle owner are forwarded to the included
 * binding as well.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeToComeBindingImpl extends FragmentHomeToComeBinding  {

    /**
     * Declares one included layout, view_locality_selector_opener, nested in the view at slot 0
     * and bound into slot 1; 3 is the total number of slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        // The listing container has no binding expression, so it is found by id and mapped into
        // slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.listing_to_come, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ViewLocalitySelectorOpenerBinding localitySelectorOpenerBinding;

    public FragmentHomeToComeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 3 slots: 0 the root LinearLayout, 1 the
        // included opener binding, 2 the listing container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeToComeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView) bindings[2]
            );
        this.localitySelectorOpenerBinding = (ViewLocalitySelectorOpenerBinding) bindings[1];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.localitySelectorOpenerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first frame fills the views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it; it falls inside both masks tested in
                // executeBindings (0x7 and 0x6), so a single rebind refreshes both the opener's
                // view model and the visibility.
                mDirtyFlags = 0x4L;
        }
        localitySelectorOpenerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own dirty state, so its pending work counts as pending
        // here too.
        if (localitySelectorOpenerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM ViewModel) {
        // Moves the property listener for local field 1 to the new view model and drops the one on
        // the previous model; a null view model only removes it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the viewModel variable id, the same one setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        localitySelectorOpenerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the locality selector view
        // model, 1 for the fragment view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            // Sets only 0x1, so executeBindings re-passes the locality selector view model but
            // leaves the visibility alone, because 0x1 & 0x6 == 0.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectorVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        // Read once into a local so every value in this pass comes from the same view model.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.localitySelectorViewModel
                viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
            }
            // Re-registers field 0 on the sub-model just read, so changes on a replaced or null
            // sub-model no longer reach this binding.
            updateRegistration(0, viewModelGetLocalitySelectorViewModel);

            // Visibility depends only on the fragment view model, so it is re-read only for flags
            // 0x2 and 0x4; with a null view model it stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectorVisibility()
                        viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            localitySelectorOpenerBinding.setViewModel(viewModelGetLocalitySelectorViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.localitySelectorOpenerBinding.getRoot().setVisibility(viewModelSelectorVisibility);
        }
        // Runs the included binding's pending work now instead of waiting for its own frame
        // callback.
        executeBindingsOn(localitySelectorOpenerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.localitySelectorViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
