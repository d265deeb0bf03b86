/*
 * Binds a locality row of item_theater and routes its clicks. executeBindings reads six values
 * from BaseLocalityVM: title, subtitle, two visibilities, content description and a left margin
 * resolved with the root's Context. It pushes them into the inner LinearLayout margin, the two
 * texts, the visibilities and the root's spoken description. Both a model change (0x1) and a full
 * rebind (0x2) re-read everything, but only 0x2 attaches the click listener. Clicks reach
 * _internalCallbackOnClick through mCallback1, which forwards them to the model current at click
 * time.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the locality picker row of a theater: city, name (its visibility), checkmark for
 * the selected locality, left margin and spoken description; a click goes to BaseLocalityVM.onClick.
 */
public class ItemTheaterBindingImpl extends ItemTheaterBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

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
    /**
     * Inner container whose left margin is set through BaseLocalityVM.setMarginLeft on each pass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the inner LinearLayout, 2 the city name, 3 the
        // locality name and 4 the checkmark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes check, cityName and localityName, hence the array order 4, 2,
        // 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.cityName.setTag(null);
        this.localityName.setTag(null);
        this.check.setTag(null);
        // Tags on all five views have been cleared, so getTag on them returns null for app code.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created before this first invalidate, so the 0x2 pass that it schedules
        // has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so the next pass re-reads the model and also re-attaches the
                // click listener.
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
        // Only variable id 1 is handled, matching the id passed to notifyPropertyChanged in
        // setViewModel; other ids return false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM ViewModel) {
        // Moves the listener in slot 0 to the new model. Only 0x1 is set, so the click listener is
        // not re-attached, and it does not need to be.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM ViewModel, int fieldId) {
        // Only a whole-object notice marks 0x1 and schedules a pass; per-property notices return
        // false and leave the row unchanged.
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
            // Snapshots and clears the mask under the lock; bits set while the pass runs survive
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        // With a null model both visibilities stay 0, which is View.VISIBLE, so the checkmark and
        // an empty locality line are shown. The texts are cleared and the margin is set to 0.
        int viewModelLocalityNameVisibility = 0;
        int viewModelCheckmarkVisibility = 0;
        java.lang.String viewModelContentDescription = null;
        int viewModelMarginLeftGetRootContext = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getLocalityNameVisibility()
                    viewModelLocalityNameVisibility = viewModel.getLocalityNameVisibility();
                    // read viewModel.getCheckmarkVisibility()
                    viewModelCheckmarkVisibility = viewModel.getCheckmarkVisibility();
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.getMarginLeft(getRoot().getContext())
                    viewModelMarginLeftGetRootContext = viewModel.getMarginLeft(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM.setMarginLeft(this.mboundView1, viewModelMarginLeftGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, viewModelSubtitle);
            this.localityName.setVisibility(viewModelLocalityNameVisibility);
            this.check.setVisibility(viewModelCheckmarkVisibility);
            // The content description is applied only when the build SDK check passes; otherwise
            // the root keeps its earlier description.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescription);
            }
        }
        // Reached on construction and invalidateAll only. Swapping the model needs no new
        // listener, because the callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor, the only click source in
        // this binding.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The field is read once into a local, so a concurrent setViewModel cannot null it
                // between the check and the call. A click that arrives with no model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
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
