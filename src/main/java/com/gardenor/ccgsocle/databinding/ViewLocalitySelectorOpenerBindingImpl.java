/*
 * Data binding for a locality selector: it connects a LocalitySelectorVM to an arrow ImageView, a
 * localityName text view and the selector FrameLayout root. Setting the view model or a
 * whole-object change on it sets a dirty bit and requests a rebind. executeBindings later reads
 * arrow visibility, name, click listener and clickability from the model and pushes them into the
 * views. mDirtyFlags is the state shared by all these methods and is read and written under the
 * instance lock.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;

public class ViewLocalitySelectorOpenerBindingImpl extends ViewLocalitySelectorOpenerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewLocalitySelectorOpenerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array indexed by their binding tags. No included
        // layouts or id-only views are listed, so sIncludes and sViewsWithIds stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLocalitySelectorOpenerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the view model,
        // registered at slot 0 in setViewModel. The bindings array is ordered root selector at 0,
        // localityName at 1 and arrow at 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use. setRootTag then marks the root as belonging to this binding.
        this.arrow.setTag(null);
        this.localityName.setTag(null);
        this.selector.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind with no specific variable. It is assigned
                // rather than OR-ed in, and either bit makes executeBindings refresh every view.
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
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModel) {
        // Registering at slot 0 drops the listener on any previous model and observes the new one,
        // so its later change events reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModel, int fieldId) {
        // Only a whole-object change, BR._all, marks the binding dirty. A change to a single named
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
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
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocalityName = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModel = mViewModel;
        int viewModelArrowVisibility = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelIsClickable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: visibility 0 (View.VISIBLE), a null name, a
                // null listener and clickable false. These are applied the same way as real
                // values.
                if (viewModel != null) {
                    // read viewModel.arrowVisibility
                    viewModelArrowVisibility = viewModel.getArrowVisibility();
                    // read viewModel.localityName
                    viewModelLocalityName = viewModel.getLocalityName();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.isClickable
                    viewModelIsClickable = viewModel.isClickable();
                }
        }
        // Mask 0x3 covers both the view-model bit and the full-rebind bit, so either event
        // re-applies all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.arrow.setVisibility(viewModelArrowVisibility);
            android.view.View localObj0 = this.selector;
            // Clickability and listener are handed to a static helper on LocalitySelectorVM
            // instead of being set directly on the selector.
            com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM.clickableOrNot(localObj0, viewModelIsClickable, viewModelClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, viewModelLocalityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
