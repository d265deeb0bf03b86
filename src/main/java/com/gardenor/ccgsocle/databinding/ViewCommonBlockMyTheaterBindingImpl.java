/*
 * Connects a CommonBlockMyTheaterVM to a block of theater views: an alert button, contact and
 * route buttons, a spacer, and text views for technical details, address and phone. setViewModel
 * and view-model change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and copies texts, visibilities, the alert
 * listener and the initial alert status from the view model onto the views. Three click callbacks
 * funnel into _internalCallbackOnClick, which reads the current view model at click time and
 * forwards to its handlers.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.base.BindingAdapters;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BaseMyTheaterVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.base.AutoAlertButton;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public class ViewCommonBlockMyTheaterBindingImpl extends ViewCommonBlockMyTheaterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final Space mboundView4;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback22;
    /**
     * Bit 0x1 means the view model reference or its properties changed. Bit 0x2 is set by
     * invalidateAll and is the only bit that reattaches click listeners. The -1 start value is
     * replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 8 matches the (LinearLayout) bindings[8] cast in the constructor. The 9 passed to
        // mapBindings is the array size, covering slots 0 to 8.
        sViewsWithIds.put(R.id.ll_cinema_attributes, 8);
    }

    public ViewCommonBlockMyTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewCommonBlockMyTheaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model, registered in
        // setViewModel. The views that follow are taken from bindings by index and cast to the
        // superclass field types.
        super(bindingComponent, root, 1
                , (AutoAlertButton) bindings[7]
                , (RoundedButton) bindings[5]
                , (RoundedButton) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (FontTextView) bindings[6]
                , (FontTextView) bindings[1]
                , (FontTextView) bindings[2]
        );
        // Resets each bound view's tag to null once it has been picked out of bindings.
        this.alertButton.setTag(null);
        this.buttonContact.setTag(null);
        this.buttonRoute.setTag(null);
        this.commonPart.setTag(null);
        // The Space has no superclass field, so this class holds it itself. Its visibility is
        // driven by executeBindings.
        this.mboundView4 = (Space) bindings[4];
        this.mboundView4.setTag(null);
        this.technicDetails.setTag(null);
        this.theaterAddress.setTag(null);
        this.theaterPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Requests the first binding pass with only bit 0x2 set. That bit still satisfies the 0x3
        // mask, so view-model values and listeners are both applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 is the view model. Any other ID changes nothing and returns false, so the
        // caller can tell it was not accepted.
        if (1 == variableId) {
            setViewModel((CommonBlockMyTheaterVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonBlockMyTheaterVM ViewModel) {
        // Moves observation to the new view model under local field 0, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends property ID 1, the same ID that setVariable maps to the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other ID reports no change.
                return onChangeViewModel((CommonBlockMyTheaterVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CommonBlockMyTheaterVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property ID 0 marks the view model dirty. A notification with any other
            // property ID is ignored and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setViewModel arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: visibilities stay 0, which is
        // View.VISIBLE, texts and the listener stay null, and the alert status stays false.
        boolean viewModelAlertInitialStatus = false;
        int viewModelSpaceBetweenLocationAndContactButtonsVisibility = 0;
        AlertButton.OnClickListener viewModelAlertClickListener = null;
        String viewModelPhoneContact = null;
        String viewModelAddressText = null;
        String viewModelTechnicDetailsText = null;
        int viewModelContactButtonVisibility = 0;
        int viewModelPhoneVisibility = 0;
        int viewModelAddressVisibility = 0;
        int viewModelRouteButtonVisibility = 0;
        int viewModelTechnicDetailsVisibility = 0;
        String viewModelContentDescription = null;

        CommonBlockMyTheaterVM viewModel = mViewModel;

        // Either bit triggers this block. After setViewModel the flags are 0x1, so 0x1 & 0x3 is
        // nonzero and the values are reapplied, while 0x1 & 0x2 is zero and the listeners stay as
        // they were.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.alertInitialStatus
                viewModelAlertInitialStatus = viewModel.getAlertInitialStatus(getRoot().getContext());
                // read viewModel.spaceBetweenLocationAndContactButtonsVisibility
                viewModelSpaceBetweenLocationAndContactButtonsVisibility = viewModel.getSpaceBetweenLocationAndContactButtonsVisibility();
                // read viewModel.alertClickListener
                viewModelAlertClickListener = viewModel.getAlertClickListener(getRoot().getContext());
                // read viewModel.phoneContact
                viewModelPhoneContact = viewModel.getPhoneContact();
                // read viewModel.addressText
                viewModelAddressText = viewModel.getAddressText(getRoot().getContext());
                // read viewModel.contentDescription
                viewModelContentDescription = viewModel.getContentDescription(getRoot().getContext());
                // read viewModel.technicDetailsText
                viewModelTechnicDetailsText = viewModel.getTechnicDetailsText(getRoot().getContext());
                // read viewModel.contactButtonVisibility
                viewModelContactButtonVisibility = viewModel.getContactButtonVisibility();
                // read viewModel.phoneVisibility
                viewModelPhoneVisibility = viewModel.getPhoneVisibility();
                // read viewModel.addressVisibility
                viewModelAddressVisibility = viewModel.getAddressVisibility();
                // read viewModel.routeButtonVisibility
                viewModelRouteButtonVisibility = viewModel.getRouteButtonVisibility();
                // read viewModel.technicDetailsVisibility
                viewModelTechnicDetailsVisibility = viewModel.getTechnicDetailsVisibility();
            }

            // Runs even with a null view model, so the alert button then gets a null listener and
            // a false initial status.
            BindingAdapters.onAlertButtonClick(this.alertButton, viewModelAlertClickListener);
            BaseMyTheaterVM.setInitialAlertStatus(this.alertButton, viewModelAlertInitialStatus);
            this.buttonContact.setVisibility(viewModelContactButtonVisibility);
            this.buttonRoute.setVisibility(viewModelRouteButtonVisibility);
            this.mboundView4.setVisibility(viewModelSpaceBetweenLocationAndContactButtonsVisibility);
            TextViewBindingAdapter.setText(this.technicDetails, viewModelTechnicDetailsText);
            this.technicDetails.setVisibility(viewModelTechnicDetailsVisibility);
            TextViewBindingAdapter.setText(this.theaterAddress, viewModelAddressText);
            this.theaterAddress.setVisibility(viewModelAddressVisibility);
            TextViewBindingAdapter.setText(this.theaterPhone, viewModelPhoneContact);
            this.theaterPhone.setVisibility(viewModelPhoneVisibility);
            // The content description is set only when the SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.theaterAddress.setContentDescription(viewModelContentDescription);
            }
        }
        // The click listeners do not depend on the view model, so they are attached only on a full
        // invalidation, which the constructor always triggers.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonContact.setOnClickListener(mCallback23);
            this.buttonRoute.setOnClickListener(mCallback22);
            this.theaterPhone.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        boolean viewModelNotNull = false;
        // The view model is read at click time, so a click before setViewModel, or after a null is
        // set, does nothing.
        CommonBlockMyTheaterVM viewModel = mViewModel;

        switch(sourceId) {
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onContactClick(view);
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onRouteClick(view);
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // Unlike the other two cases, this one passes the root's Context instead of
                    // the clicked view.
                    viewModel.dialPhoneNumber(getRoot().getContext());
                }
                break;
            }
        }
    }
}
