/*
 * Keeps a fidelity card item, a FrameLayout that wraps an included view_personal_info layout, in
 * step with a FidelityCardVM. Pending work is kept as bits in mDirtyFlags: 0x1 means the nested
 * PersonalInfoVM changed, 0x2 means the view model was set or changed, and 0x4 means full
 * invalidation. setViewModel and onFieldChange set bits and ask for a rebind. executeBindings
 * takes and clears the bits under the lock, then refreshes only the views that depend on them. A
 * click on the root goes through mCallback36 to _internalCallbackOnClick, which calls the current
 * view model's onClick.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFidelityCardBindingImpl extends ItemFidelityCardBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: slot 0, the root, includes view_personal_info, and that
        // layout's binding is stored in slot 1 of the array that mapBindings fills for the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_personal_info"},
            new int[] {1},
            new int[] {com.gardenor.ccgsocle.R.layout.view_personal_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding mboundView01;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback36;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFidelityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFidelityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids watched for changes: 0 for the nested
        // PersonalInfoVM and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback36 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // This call comes last so the first executeBindings sees 0x4, which every mask below
        // includes, and sets the listener and the nested view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation is passed on to the included binding, and hasPendingBindings also reports
        // that binding's pending work.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM ViewModel) {
        // Registering at local id 1 replaces any view model observed before, so property changes
        // on this one reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPersonalInfoVMContext((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPersonalInfoVMContext(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModelGetPersonalInfoVMContext, int fieldId) {
        // Only fieldId 0 marks the nested model dirty with 0x1; other property ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM viewModelGetPersonalInfoVM = null;
        android.view.View.OnLongClickListener viewModelGetLongClickListener = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM viewModel = mViewModel;
        // Any of the three bits re-reads the nested model, because a new view model or an
        // invalidation may yield a different PersonalInfoVM. updateRegistration then observes that
        // model, or stops observing when it is null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPersonalInfoVM(getRoot().getContext())
                    viewModelGetPersonalInfoVM = viewModel.getPersonalInfoVM(getRoot().getContext());
                }
            updateRegistration(0, viewModelGetPersonalInfoVM);


            // The long-click listener depends only on the view model itself, so a change inside
            // the nested model alone (0x1) skips it; with no view model it stays null and is bound
            // as null.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel::getLongClickListener
                    viewModelGetLongClickListener = viewModel.getLongClickListener();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView01.setViewModel(viewModelGetPersonalInfoVM);
        }
        // mCallback36 never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setOnLongClickListener(this.mboundView0, viewModelGetLongClickListener);
        }
        // The included binding is run now so the nested view model set above is drawn in the same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(getRoot().getContext());
        }
    }

}
