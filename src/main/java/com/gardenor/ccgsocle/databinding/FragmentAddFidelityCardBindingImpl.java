/*
 * Binds the fragment_add_fidelity_card root, a ScrollView holding a LinearLayout, and forwards
 * each view model to its included layout. The setters and the observable callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes both view models down, then runs the includes' own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach into the two includes, so the tree is
 * refreshed, checked and scoped as one.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the add-card screen: the typed-card form (include_manual_fidelity) gets viewModelAddCard and
 * the scan block (include_scan_fidelity) gets viewModelScanCard. Bit 0x1 is viewModelAddCard, 0x2
 * viewModelScanCard, 0x4 a full rebind.
 */
public class FragmentAddFidelityCardBindingImpl extends FragmentAddFidelityCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 the ScrollView, 1 the LinearLayout, 2 and 3 the includes;
        // setIncludes(1, ...) says both includes sit inside slot 1 and gives their slots and
        // layouts in matching order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_manual_fidelity", "include_scan_fidelity"},
            new int[] {2, 3},
            new int[] {com.gardenor.ccgsocle.R.layout.include_manual_fidelity, com.gardenor.ccgsocle.R.layout.include_scan_fidelity});
        // No view here needs an id lookup, so there is no id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.IncludeManualFidelityBinding includeManualFidelity;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.IncludeScanFidelityBinding includeScanFidelity;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAddFidelityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 4-element array indexed as
        // declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddFidelityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches the add-card view model and 1 the scan view model,
        // matching the indexes the setters pass to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The markers these views carried were only needed by mapBindings; clearing them frees the
        // view tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.includeManualFidelity = (com.gardenor.ccgsocle.databinding.IncludeManualFidelityBinding) bindings[2];
        // Registers the include as a child of this binding, which is why each include is cast from
        // the slot array rather than looked up by id.
        setContainedBinding(this.includeManualFidelity);
        this.includeScanFidelity = (com.gardenor.ccgsocle.databinding.IncludeScanFidelityBinding) bindings[3];
        setContainedBinding(this.includeScanFidelity);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both view models, even while
        // still null, to the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces every branch of executeBindings, since each test there is
                // against the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        includeManualFidelity.invalidateAll();
        includeScanFidelity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked first, then each include, so a change pending only
        // inside an include still reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeManualFidelity.hasPendingBindings()) {
            return true;
        }
        if (includeScanFidelity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the ones the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (2 == variableId) {
            setViewModelAddCard((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM) variable);
        }
        else if (3 == variableId) {
            setViewModelScanCard((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelAddCard(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM ViewModelAddCard) {
        // Stops observing the previous add-card view model and starts observing the new one, so
        // its later changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModelAddCard);
        this.mViewModelAddCard = ViewModelAddCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 changed, before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModelScanCard(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM ViewModelScanCard) {
        // Same pattern on slot 1 for the scan view model, with dirty bit 0x2 and property 3.
        updateRegistration(1, ViewModelScanCard);
        this.mViewModelScanCard = ViewModelScanCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so any LiveData they observe follows the fragment's
        // lifecycle too.
        includeManualFidelity.setLifecycleOwner(lifecycleOwner);
        includeScanFidelity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the add-card view model, 1
        // for the scan view model; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddCard((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM) object, fieldId);
            case 1 :
                return onChangeViewModelScanCard((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddCard(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM ViewModelAddCard, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty; a single-property
        // notification returns false and schedules nothing, since this layout only passes the
        // object down and reads none of its fields.
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanCard(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM ViewModelScanCard, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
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
        // Flags are copied and cleared under the lock, so a setter running during the rebind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so both includes get the values current at the
        // start of this pass.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM viewModelAddCard = mViewModelAddCard;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM viewModelScanCard = mViewModelScanCard;

        if ((dirtyFlags & 0x7L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.includeManualFidelity.setViewModel(viewModelAddCard);
            this.includeScanFidelity.setViewModel(viewModelScanCard);
        }
        // The includes bind right after receiving their view models, so both children are current
        // when this call returns.
        executeBindingsOn(includeManualFidelity);
        executeBindingsOn(includeScanFidelity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelAddCard
        flag 1 (0x2L): viewModelScanCard
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
