/*
 * Keeps one row of icon, title and value in step with a PersonalInfoVM using two dirty bits: 0x1
 * when the model is replaced or reports a change to all properties, and 0x2 from invalidateAll.
 * Setters and callbacks only mark bits and request a rebind. executeBindings clears the bits under
 * the lock, reads the four values once, and writes the drawable, both texts and the value's
 * visibility.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one personal information row: icon, label and value (hidden when empty).
 */
public class ViewPersonalInfoBindingImpl extends ViewPersonalInfoBinding {

    /**
     * No included layouts and no views found by id, so mapBindings locates the views through their
     * binding tags alone.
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
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 tagged views: the LinearLayout root at 0, then the icon, title and value at 1, 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model as field 0. The array indexes match the binding tags
        // of the icon, title and value.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding markers have been read by mapBindings, so the tags are cleared.
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        // Lets a later bind on this root return this binding.
        setRootTag(root);
        // Guarantees a first pass with a null model, which leaves the title and value empty and
        // the value visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first pass, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the viewModel variable, is accepted, and other ids return false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModel) {
        // Switches observation to the new model as field 0, so the old model's later events are
        // ignored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModel, int fieldId) {
        // Only a BR._all change marks the model dirty; a single-property change returns false and
        // rebinds nothing.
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
            // Clearing under the lock means a change that arrives during the pass sets the bits
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM viewModel = mViewModel;
        // The icon is resolved with the root's context, so it is read during the pass rather than
        // stored in the model.
        android.graphics.drawable.Drawable viewModelIconGetRootContext = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelValue = null;
        // A primitive defaulting to 0 (View.VISIBLE), so with no model the value view stays shown.
        int viewModelValueVisibility = 0;

        // 0x3 matches either the model bit or the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getIcon(getRoot().getContext())
                    viewModelIconGetRootContext = viewModel.getIcon(getRoot().getContext());
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getValue()
                    viewModelValue = viewModel.getValue();
                    // read viewModel.getValueVisibility()
                    viewModelValueVisibility = viewModel.getValueVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setDrawable(this.icon, viewModelIconGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewModelValue);
            // The value's visibility comes from the model as it is, and is set after its text.
            this.value.setVisibility(viewModelValueVisibility);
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
