/*
 * Connects the card-details layout to a CardDetailsFragmentVM and keeps the views in step with it.
 * The constructor maps eight views from the root, creates the reload click callback and schedules
 * a first full pass. Changes are recorded as bits in mDirtyFlags, all guarded by the object lock:
 * 0x1 when the view model is replaced or reports a change to all its properties, 0x2 for a full
 * pass from invalidateAll. executeBindings takes and clears those bits, reads every value from the
 * view model and writes them to the views. A click on the reload button comes back through
 * _internalCallbackOnClick and reaches the current view model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a fidelity card's details: name, number, QR code of the number, validity and credit left,
 * the activation tip (and its visibility); the reload button opens the reload page.
 */
public class FragmentCardDetailsBindingImpl extends FragmentCardDetailsBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, and both tables are null, so every view is found through its binding
     * tag rather than through a view id.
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
    private final android.widget.ScrollView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the view tree: slot 0 is the root ScrollView and
        // slots 1 to 7 are the tagged views, so the size must stay one more than the highest index
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register; slot 0 is used by the
        // view model in setViewModel. Each cast must match the view type found at that index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags that mapBindings used to find these views frees them for other code
        // and keeps a later scan from treating them as bound.
        this.mboundView0.setTag(null);
        this.cardName.setTag(null);
        this.cardNumber.setTag(null);
        this.qrCode.setTag(null);
        this.validDate.setTag(null);
        this.creditLeft.setTag(null);
        this.reloadButton.setTag(null);
        this.fidTip.setTag(null);
        // Storing this binding on the root lets a later bind or lookup on the same view return
        // this instance instead of mapping it again.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned just before this, so it is already in place when the first full
        // pass (bit 0x2) attaches it to the reload button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is overwritten rather than OR-ed. That is enough because the 0x3 test
                // in executeBindings also matches 0x2, so both the view-model values and the click
                // listener are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it comes from a view-model change or from a full
        // invalidation.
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
        // Variable id 1 is the only one this layout accepts. For any other id, nothing is stored
        // and false is returned, so the caller can tell that the variable was not set.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM ViewModel) {
        // The view model is registered in observable slot 0, and any earlier one in that slot is
        // dropped. Its change notifications then come back through onFieldChange with localFieldId
        // 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x1 makes the next pass re-read every value. With a null view model,
            // that pass clears the texts.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that variable 1 changed. The rebind request that
        // follows schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM ViewModel, int fieldId) {
        // Only a change to all properties (BR._all) marks the binding dirty. A notification for a
        // single property returns false and causes no rebind.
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
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model, even if setViewModel swaps the
        // field in the meantime.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM viewModel = mViewModel;
        java.lang.String viewModelCardNameGetRootContext = null;
        java.lang.String viewModelCardNumberGetRootContext = null;
        java.lang.String viewModelQrCodeSource = null;
        android.text.Spanned viewModelValidDateGetRootContext = null;
        android.text.Spanned viewModelCreditLeftGetRootContext = null;
        java.lang.String viewModelFidTipGetRootContext = null;
        // These defaults apply when viewModel is null. The texts are set to null, and the
        // visibility stays 0 (View.VISIBLE), so the tip view is shown with no text.
        int viewModelFidTipVisibility = 0;

        // The test passes for either bit. After setViewModel the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Both cases re-read the values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCardName(getRoot().getContext())
                    viewModelCardNameGetRootContext = viewModel.getCardName(getRoot().getContext());
                    // read viewModel.getCardNumber(getRoot().getContext())
                    viewModelCardNumberGetRootContext = viewModel.getCardNumber(getRoot().getContext());
                    // read viewModel.getQrCodeSource()
                    viewModelQrCodeSource = viewModel.getQrCodeSource();
                    // read viewModel.getValidDate(getRoot().getContext())
                    viewModelValidDateGetRootContext = viewModel.getValidDate(getRoot().getContext());
                    // read viewModel.getCreditLeft(getRoot().getContext())
                    viewModelCreditLeftGetRootContext = viewModel.getCreditLeft(getRoot().getContext());
                    // read viewModel.getFidTip(getRoot().getContext())
                    viewModelFidTipGetRootContext = viewModel.getFidTip(getRoot().getContext());
                    // read viewModel.getFidTipVisibility()
                    viewModelFidTipVisibility = viewModel.getFidTipVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, viewModelCardNameGetRootContext);
            // Each getter that takes a Context receives the root view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelCardNumberGetRootContext);
            // A null QR source skips the adapter call, so the QR image from an earlier pass stays
            // on screen instead of being cleared.
            if (viewModelQrCodeSource != null) {
                com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCode(this.qrCode, viewModelQrCodeSource);
            }
            // Validity and credit are Spanned values, so they go through the app's setSpannedText
            // adapter rather than the plain text setter.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.validDate, viewModelValidDateGetRootContext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.creditLeft, viewModelCreditLeftGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fidTip, viewModelFidTipGetRootContext);
            // The view model's int is applied directly as a View visibility constant.
            this.fidTip.setVisibility(viewModelFidTipVisibility);
        }
        // The listener does not depend on the view model, so it is attached only on a full pass
        // (0x2), not on every view-model change. The current view model is read at click time
        // instead.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.reloadButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor; no other source exists.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives before a view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The context passed on is taken from the clicked view, not from the root.
                    viewModel.onCreditCardClick(callbackArg_0.getContext());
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
