/*
 * Binds the loyalty-card screen to a ShowLoyaltyCardVM, showing the card number as text and as a
 * QR code image, and sending edit and delete button clicks to the view model. setViewModel and
 * whole-object changes set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears these bits under the lock, re-reads values for either bit, and attaches the click
 * listeners only for 0x2. Clicks arrive through two OnClickListener wrappers, and
 * _internalCallbackOnClick uses their source ids to pick the view-model method.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class FragmentShowLoyaltyCardBindingImpl extends FragmentShowLoyaltyCardBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are placed by id, at slots 5 and 6; the constructor passes slot 5
        // as imageView5 and slot 6 as guideline50PercentLoyalty.
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.guideline_50_percent_loyalty, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * mCallback47 has source id 2 and goes to deleteLoyaltyCardButton; mCallback46 has source id 1
     * and goes to editLoyaltyCardButton.
     */
    private final android.view.View.OnClickListener mCallback46;

    public FragmentShowLoyaltyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0–6: for example, slot 1 is numberCard and slot 2 is the QR image
        // mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShowLoyaltyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.deleteLoyaltyCardButton.setTag(null);
        this.editLoyaltyCardButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.numberCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass, triggered by bit 0x2, finds both click callbacks
        // already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2 set. Because value reads test mask 0x3, the card number is
                // also re-read on this pass.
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
        // Accepts only variable id 1, returning false for any other. A value that is not a
        // ShowLoyaltyCardVM makes the cast throw ClassCastException.
        boolean variableSet = true;
            // 1: id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM ViewModel) {
        // Registers the model as observed local field 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable id 1 changed, then schedules a pass that sees bit 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets bit 0x1 and asks for a rebind; single-property
     * notifications return false and refresh nothing.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM ViewModel, int fieldId) {
        // 0: the whole object changed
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
            // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings stay null when no view model is set, so numberCard's text is set to null
        // and setQrCode receives null.
        java.lang.String viewModelCardNumberStr = null;
        java.lang.String viewModelCardNumber = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardNumberStr
                    viewModelCardNumberStr = viewModel.getCardNumberStr();
                    // read viewModel.cardNumber
                    viewModelCardNumber = viewModel.getCardNumber();
                }
        }
        // Click listeners are attached only when bit 0x2 is present, that is, on the first pass
        // and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                this.deleteLoyaltyCardButton.setOnClickListener(mCallback47);
                this.editLoyaltyCardButton.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The QR image uses cardNumberStr, while the visible text uses cardNumber, from a
            // separate getter.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCode(this.mboundView2, viewModelCardNumberStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberCard, viewModelCardNumber);
        }
    }
    /**
     * Source id 1 (edit button) calls onEditButton and id 2 (delete button) calls onDeleteButton.
     * The clicked view is not passed on, and a click with no view model or with another id does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied to a local first, so the null check and the call see the same
        // object even if setViewModel runs between them.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditButton();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteButton();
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
}
