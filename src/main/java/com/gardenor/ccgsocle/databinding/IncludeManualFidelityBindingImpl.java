/*
 * Fills three IconedEditText fields from an AddFidelityCardParentVM's strings and attaches its
 * text watchers, drives the visibility of the fields, the progress bar and the save button, the
 * save button's enabled state from the view model's observables, and sends save-button clicks to
 * onClickValidate. Changes arrive through setViewModel or onFieldChange, which set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and refreshes only the views whose masks match. Bit 0x40 is the full-refresh bit
 * that invalidateAll sets, and every mask in executeBindings includes it, so the first pass writes
 * every view.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.base.BindingAdapters;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public class IncludeManualFidelityBindingImpl extends IncludeManualFidelityBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fill_fileds_tv has an id but no binding expression, so it is mapped by id to slot 6 of
        // the bindings array rather than found by tag.
        sViewsWithIds.put(R.id.fill_fileds_tv, 6);
    }
    // variables
    private final View.OnClickListener mCallback7;

    public IncludeManualFidelityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are collected: bound views 0 to 5 plus the id-only text view at 6, matching
        // the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeManualFidelityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable listener slots: slots 0 to 4 for the view model's
        // observables and slot 5 for the view model itself, as dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (IconedEditText) bindings[2]
            , (IconedEditText) bindings[3]
            , (FontTextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (IconedEditText) bindings[1]
            , (ProgressBar) bindings[4]
            , (RoundedButton) bindings[5]
            );
        // mapBindings locates bound views by their tags. Clearing the tags once the views are held
        // leaves the tag free for other use.
        this.cardNumber.setTag(null);
        this.code.setTag(null);
        this.linearLayout2.setTag(null);
        this.name.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Runs after the fields are set. It replaces the all-ones initial value of mDirtyFlags
        // with 0x40 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x40 is part of every mask tested
                // in executeBindings and so selects every update, including the one-time click
                // listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while executeBindings runs, means the views lag
            // behind the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares. Other ids return false so the caller can
        // tell the value was not taken.
        if (1 == variableId) {
            setViewModel((AddFidelityCardParentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AddFidelityCardParentVM ViewModel) {
        // Slot 5 listens to the view model itself, so a property-change notice from it lands in
        // onChangeViewModel. Replacing the object moves the listener to the new instance.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 covers the strings and watchers, and it also appears in every observable mask
            // (0x61 to 0x70), so a new view model re-reads and re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own variable, using the same id that setVariable
        // accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n: slot 0 to 0x1 up to slot 5 to 0x20. The casts rely on
        // executeBindings registering exactly these types in these slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelValidateButtonEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelKeyVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelValidateButtonVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNameVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((AddFidelityCardParentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(ObservableInt ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id returns false, so no rebind is counted for
        // it. The other four handlers follow the same rule with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelValidateButtonEnabled(ObservableBoolean ViewModelValidateButtonEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelKeyVisibility(ObservableInt ViewModelKeyVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelValidateButtonVisibility(ObservableInt ViewModelValidateButtonVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelNameVisibility(ObservableInt ViewModelNameVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModel(AddFidelityCardParentVM ViewModel, int fieldId) {
        // A whole-object notice from the view model (id 0) marks everything derived from it. A
        // notice for any named property is ignored here and does not refresh the view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving while the
            // views are written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddFidelityCardParentVM.MyTextWatcher viewModelCardNameWatcher = null;
        String viewModelCardNumber = null;
        String viewModelCardPassword = null;
        String viewModelCardName = null;
        AddFidelityCardParentVM.MyTextWatcher viewModelCardPasswordWatcher = null;
        AddFidelityCardParentVM.MyTextWatcher viewModelCardNumberWatcher = null;
        ObservableInt viewModelLoaderVisibility = null;
        int viewModelLoaderVisibilityGet = 0;
        ObservableBoolean viewModelValidateButtonEnabled = null;
        boolean viewModelValidateButtonEnabledGet = false;
        ObservableInt viewModelKeyVisibility = null;
        int viewModelKeyVisibilityGet = 0;
        ObservableInt viewModelValidateButtonVisibility = null;
        int viewModelValidateButtonVisibilityGet = 0;
        ObservableInt viewModelNameVisibility = null;
        int viewModelNameVisibilityGet = 0;
        AddFidelityCardParentVM viewModel = mViewModel;

        // 0x7f is all seven bits. When none is set, nothing is read and every write below is
        // skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Strings and watchers are re-read only on a new view model or full refresh. With a
            // null view model they stay null and are still passed to the adapters below.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCardName()
                        viewModelCardName = viewModel.getCardName();
                        // read viewModel.getCardPasswordWatcher()
                        viewModelCardPasswordWatcher = viewModel.getCardPasswordWatcher();
                        // read viewModel.getCardNumber()
                        viewModelCardNumber = viewModel.getCardNumber();
                        // read viewModel.getCardPassword()
                        viewModelCardPassword = viewModel.getCardPassword();
                        // read viewModel.getCardNumberWatcher()
                        viewModelCardNumberWatcher = viewModel.getCardNumberWatcher();
                        // read viewModel.getCardNameWatcher()
                        viewModelCardNameWatcher = viewModel.getCardNameWatcher();
                    }
            }
            // Example: loaderVisibility fires with id 0, so the flags become 0x1. Here 0x1 & 0x61
            // is nonzero, but 0x1 & 0x60 and every other mask are zero, so only the progress bar's
            // visibility is read and written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoaderVisibility()
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Registering on each pass keeps slot 0 on whatever ObservableInt the current
                    // view model returns, so a swapped or null observable does not leave a
                    // listener on the old one.
                    updateRegistration(0, viewModelLoaderVisibility);

                    // With no view model or observable, the value stays 0. View.VISIBLE is 0, so
                    // the progress bar is shown. The other visibilities default the same way, and
                    // the enabled flag defaults to false.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.get()
                        viewModelLoaderVisibilityGet = viewModelLoaderVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValidateButtonEnabled()
                        viewModelValidateButtonEnabled = viewModel.getValidateButtonEnabled();
                    }
                    updateRegistration(1, viewModelValidateButtonEnabled);

                    if (viewModelValidateButtonEnabled != null) {
                        // read viewModel.validateButtonEnabled.get()
                        viewModelValidateButtonEnabledGet = viewModelValidateButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKeyVisibility()
                        viewModelKeyVisibility = viewModel.getKeyVisibility();
                    }
                    updateRegistration(2, viewModelKeyVisibility);

                    if (viewModelKeyVisibility != null) {
                        // read viewModel.keyVisibility.get()
                        viewModelKeyVisibilityGet = viewModelKeyVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValidateButtonVisibility()
                        viewModelValidateButtonVisibility = viewModel.getValidateButtonVisibility();
                    }
                    updateRegistration(3, viewModelValidateButtonVisibility);

                    if (viewModelValidateButtonVisibility != null) {
                        // read viewModel.validateButtonVisibility.get()
                        viewModelValidateButtonVisibilityGet = viewModelValidateButtonVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNameVisibility()
                        viewModelNameVisibility = viewModel.getNameVisibility();
                    }
                    updateRegistration(4, viewModelNameVisibility);

                    if (viewModelNameVisibility != null) {
                        // read viewModel.nameVisibility.get()
                        viewModelNameVisibilityGet = viewModelNameVisibility.get();
                    }
            }
        }
        // The writes repeat the read masks, so each view is written only when the value that feeds
        // it was re-read on this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdapters.setEditText(this.cardNumber, viewModelCardNumber);
            BindingAdapters.addTextChangedListener(this.cardNumber, viewModelCardNumberWatcher);
            BindingAdapters.setEditText(this.code, viewModelCardPassword);
            BindingAdapters.addTextChangedListener(this.code, viewModelCardPasswordWatcher);
            BindingAdapters.setEditText(this.name, viewModelCardName);
            BindingAdapters.addTextChangedListener(this.name, viewModelCardNameWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.code.setVisibility(viewModelKeyVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.name.setVisibility(viewModelNameVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressBar.setVisibility(viewModelLoaderVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.setEnabled(this.saveButton, viewModelValidateButtonEnabledGet);
        }
        // Set only on a full refresh. The listener stays in place across view-model swaps because
        // it looks up mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.saveButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.saveButton.setVisibility(viewModelValidateButtonVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AddFidelityCardParentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click arriving before a view model is set, or after it is set to null, is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickValidate(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel.validateButtonEnabled
        flag 2 (0x4L): viewModel.keyVisibility
        flag 3 (0x8L): viewModel.validateButtonVisibility
        flag 4 (0x10L): viewModel.nameVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
