/*
 * Keeps the events screen in step with its EventsFragmentVM. setViewModel, or a whole-object
 * change notice from the model, sets a dirty bit and asks for a rebind. executeBindings later
 * reads the model's locality selector model and selector visibility and pushes both into the
 * included opener binding. mDirtyFlags is shared between these callers and the binding pass, and
 * every method here touches it only under the object's lock. The included opener binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the events tab: the locality selector opener (model and visibility from the view model)
 * above the events listing.
 */
public class FragmentEventsBindingImpl extends FragmentEventsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in all: the root at index 0 holds one include, and that include's
        // binding lands at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        sViewsWithIds = new android.util.SparseIntArray();
        // The listing view is found by id into slot 2, which the constructor hands to the base
        // class.
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.listing_events, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding viewLocalitySelectorOpener;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 3 entries, indexed as set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, taken by the view model as slot 0.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The plain tag on the root is cleared once mapping has read it; setRootTag below records
        // this binding on the root under its own key.
        this.rootLayout.setTag(null);
        this.viewLocalitySelectorOpener = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[1];
        // Links the included opener binding to this one as its container.
        setContainedBinding(this.viewLocalitySelectorOpener);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the opener's visibility and model even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with flag 1; executeBindings masks with 0x3, so this bit
                // forces the same rereads as a view model change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated on its own because its values are not recomputed from this
        // binding's flags.
        viewLocalitySelectorOpener.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (viewLocalitySelectorOpener.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM ViewModel) {
        // Moves observed slot 0 from the previous view model to this one, so notices from the old
        // object stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 1 changed, the same id setVariable
        // accepts; the views only change when the requested pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        viewLocalitySelectorOpener.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered in setViewModel; returning true makes the
                // base class schedule a rebind.
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM ViewModel, int fieldId) {
        // Only a notice for all properties marks the model dirty; a single-property id returns
        // false and starts no pass.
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
        // Copy and clear in one locked step, so a bit set by another thread during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM viewModel = mViewModel;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelLocalitySelectorViewModel = null;
        int viewModelSelectorVisibility = 0;

        // Either bit counts: 0x2 after invalidateAll gives 0x2 & 0x3 = 2 and 0x1 after
        // setViewModel gives 1, so both reread the model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the defaults stay: visibility 0, which is View.VISIBLE, and a
                // null selector model for the opener.
                if (viewModel != null) {
                    // read viewModel.getLocalitySelectorViewModel()
                    viewModelLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                    // read viewModel.getSelectorVisibility()
                    viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.viewLocalitySelectorOpener.getRoot().setVisibility(viewModelSelectorVisibility);
            // Both values are written only when a bit was dirty, visibility on the opener's root
            // first and then its model.
            this.viewLocalitySelectorOpener.setViewModel(viewModelLocalitySelectorViewModel);
        }
        // Runs the included binding's own pending work even when nothing changed in this binding.
        executeBindingsOn(viewLocalitySelectorOpener);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
