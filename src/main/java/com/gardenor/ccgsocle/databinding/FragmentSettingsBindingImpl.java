/*
 * Binds a settings screen to a SettingsVM. It takes the layout's views from a slot array, copies
 * view-model values into them, and sends the two notification switches' check changes back to the
 * view model. A long of dirty bits records what must be refreshed: setViewModel and whole-object
 * changes set 0x1, and invalidateAll sets only 0x2, which covers the icons, labels and listeners.
 * executeBindings takes and clears the bits under the object lock, then updates the views those
 * bits cover. Each switch gets a callback object carrying a source id, and
 * _internalCallbackOnCheckedChanged uses that id to pick the view-model method, doing nothing
 * while no view model is set.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.base.BindingAdapters;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.gardenor.ccgsocle.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five view ids to slots 10–14 of the array that mapBindings fills, so the
        // constructor can read them from those slots; for example, the view with id address lands
        // in bindings[12] and is passed as the first view argument to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_alert_special_events, 10);
        sViewsWithIds.put(R.id.rights, 11);
        sViewsWithIds.put(R.id.address, 12);
        sViewsWithIds.put(R.id.design, 13);
        sViewsWithIds.put(R.id.settings_logo_ac, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView3;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView4;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Binding for the view in slot 9. It is created in the constructor only when that slot is
     * non-null, so it may stay null.
     */
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewSeparatorBinding mboundView61;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    /**
     * mCallback10 has source id 2 and is attached to switchAlertMovieOut, reaching
     * onMovieReleaseCheckChange; mCallback9 has source id 1 and is attached to
     * switchBeginingOfShowtime, reaching onShowtimeCheckChange.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy and fills an array of 15 slots (indices
        // 0–14), which the private constructor then casts and assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the view model, which setViewModel registers as
        // field 0.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[13]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (com.gardenor.util.view.font.FontTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.gardenor.ccgsocle.views.settings.NotificationSwitchView) bindings[2]
            , (com.gardenor.ccgsocle.views.settings.NotificationSwitchView) bindings[10]
            , (com.gardenor.ccgsocle.views.settings.NotificationSwitchView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from the slot array.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.gardenor.util.view.font.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.gardenor.util.view.font.FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gardenor.util.view.font.FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Slot 9 can be empty, in which case no separator binding is created.
        this.mboundView61 = bindings[9] != null ? com.gardenor.ccgsocle.databinding.ViewSeparatorBinding.bind((View) bindings[9]) : null;
        this.name.setTag(null);
        this.switchAlertMovieOut.setTag(null);
        this.switchBeginingOfShowtime.setTag(null);
        this.version.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.gardenor.ccgsocle.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback9 = new com.gardenor.ccgsocle.generated.callback.OnCheckedChangeListener(this, 1);
        // Must run after both callbacks exist, because the first executeBindings pass (bit 0x2
        // set) attaches them to the switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, leaving only bit 0x2. Since the value reads in
                // executeBindings test mask 0x3, this pass also re-reads every view-model value
                // along with the one-time setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 1, the view model; any other id leaves the binding
        // untouched and returns false. A value that is not a SettingsVM makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
            // 1: id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM ViewModel) {
        // Registering under local field 0 routes later change notifications from this object to
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable id 1 changed, then schedules a binding pass that sees bit 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets bit 0x1 and returns true to ask for a rebind.
     * Notifications for a single property return false, so nothing is refreshed for them.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM ViewModel, int fieldId) {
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
            // Reading and zeroing the flags together under the lock means a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when no view model is set: texts become null, both switches
        // unchecked, and visibility 0, which is View.VISIBLE, so the three technical-information
        // views stay shown.
        boolean viewModelAlertBeginningShowtimeActivated = false;
        java.lang.String viewModelBatchInstallId = null;
        java.lang.String viewModelVersionTextGetRootContext = null;
        java.lang.String viewModelAppNameTextGetRootContext = null;
        int viewModelTechnicalInformationVisibilityVISIBLEViewVISIBLEViewGONE = 0;
        boolean viewModelAlertMovieOutActivated = false;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM viewModel = mViewModel;

        // Mask 0x3 covers both bits, so values are read after setViewModel, a whole-object change,
        // or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // All six values come from the one instance captured in viewModel, so a concurrent
                // setViewModel cannot mix two models within a single pass.
                if (viewModel != null) {
                    // read viewModel.batchInstallId
                    viewModelBatchInstallId = viewModel.getBatchInstallId();
                    // read viewModel.getVersionText(getRoot().getContext())
                    viewModelVersionTextGetRootContext = viewModel.getVersionText(getRoot().getContext());
                    // read viewModel.isAlertMovieOutActivated(getRoot().getContext())
                    viewModelAlertMovieOutActivated = viewModel.isAlertMovieOutActivated(getRoot().getContext());
                    // read viewModel.technicalInformationVisibility()
                    viewModelTechnicalInformationVisibilityVISIBLEViewVISIBLEViewGONE = viewModel.technicalInformationVisibility();
                    // read viewModel.getAppNameText(getRoot().getContext())
                    viewModelAppNameTextGetRootContext = viewModel.getAppNameText(getRoot().getContext());
                    // read viewModel.isAlertBeginningShowtimeActivated(getRoot().getContext())
                    viewModelAlertBeginningShowtimeActivated = viewModel.isAlertBeginningShowtimeActivated(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One visibility value drives mboundView3, mboundView4 and mboundView5, so these three
            // text views show or hide together.
            this.mboundView3.setVisibility(viewModelTechnicalInformationVisibilityVISIBLEViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelTechnicalInformationVisibilityVISIBLEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBatchInstallId);
            this.mboundView5.setVisibility(viewModelTechnicalInformationVisibilityVISIBLEViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelAppNameTextGetRootContext);
            BindingAdapters.setIsChecked(this.switchAlertMovieOut, viewModelAlertMovieOutActivated);
            BindingAdapters.setIsChecked(this.switchBeginingOfShowtime, viewModelAlertBeginningShowtimeActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, viewModelVersionTextGetRootContext);
        }
        // Bit 0x2 is set only by invalidateAll, so icons, label texts and check listeners are
        // applied on the first pass and after each invalidateAll, not on view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {

                // switchAlertMovieOut: icon
                BindingAdapters.setIcon(this.switchAlertMovieOut, AppCompatResources.getDrawable(this.switchAlertMovieOut.getContext(), R.drawable.ic_info_notification));
                // switchAlertMovieOut: text
                BindingAdapters.setText(this.switchAlertMovieOut, this.switchAlertMovieOut.getResources().getString(R.string.alert_movie_out));
                // switchAlertMovieOut: onCheckChangedListener
                BindingAdapters.setOnCheckChangedListener(this.switchAlertMovieOut, mCallback10);
                // switchBeginingOfShowtime: icon
                BindingAdapters.setIcon(this.switchBeginingOfShowtime, AppCompatResources.getDrawable(this.switchBeginingOfShowtime.getContext(), R.drawable.ic_info_alert));
                // switchBeginingOfShowtime: text
                BindingAdapters.setText(this.switchBeginingOfShowtime, this.switchBeginingOfShowtime.getResources().getString(R.string.alert_begining_of_showtime));
                // switchBeginingOfShowtime: onCheckChangedListener
                BindingAdapters.setOnCheckChangedListener(this.switchBeginingOfShowtime, mCallback9);
        }
    }
    /**
     * Source id 1 calls onShowtimeCheckChange and id 2 calls onMovieReleaseCheckChange, each
     * receiving the button and its new checked state unchanged; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local first, so the null check and the call use the same
        // object even if setViewModel runs in between. With no view model, the change is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShowtimeCheckChange(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMovieReleaseCheckChange(callbackArg_0, callbackArg_1);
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
