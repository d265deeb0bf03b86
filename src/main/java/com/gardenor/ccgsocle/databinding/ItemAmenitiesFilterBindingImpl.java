/*
 * Binds an amenities-filter list item to a BaseAmenitiesFilterVM. Four click targets forward to
 * view-model handlers, and the button texts, visibilities and premium icon are read from the view
 * model. mDirtyFlags tracks pending work: bit 0x1 marks a new or changed view model and bit 0x2
 * marks a full refresh. setViewModel, invalidateAll and onChangeViewModel set these bits and
 * request a rebind, and executeBindings later consumes them. The click wrappers built in the
 * constructor carry source ids 1 to 4, which _internalCallbackOnClick maps back to the matching
 * view-model method.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class ItemAmenitiesFilterBindingImpl extends ItemAmenitiesFilterBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view that carries an ID but no binding expression is located by ID alone: empty_view
        // is placed in slot 7 of the mapped array and handed to the superclass as its own field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView premiumFilterCard;
    @NonNull
    private final android.widget.TextView premiumFilterText;
    @Nullable
    private final android.view.View.OnClickListener filterClickCallback;
    @Nullable
    private final android.view.View.OnClickListener cancelFiltersClickCallback;
    @Nullable
    private final android.view.View.OnClickListener premiumFilterClickCallback;
    @Nullable
    private final android.view.View.OnClickListener cancelPremiumFilterClickCallback;

    public ItemAmenitiesFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 8 slots, indexed the way the
        // private constructor reads them: 0 is the root layout, 3 the premium card, 5 its text, 7
        // empty_view, and the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAmenitiesFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observed local fields, matching the single
        // registration slot 0 that setViewModel uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[7]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing each bound view's tag removes the marker that mapBindings matched on when it
        // located that view.
        this.cancelFiltersButton.setTag(null);
        this.cancelPremiumFiltersButton.setTag(null);
        this.filterButton.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumFilterCard = (androidx.cardview.widget.CardView) bindings[3];
        this.premiumFilterCard.setTag(null);
        this.premiumFilterText = (android.widget.TextView) bindings[5];
        this.premiumFilterText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        filterClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Together with filterClickCallback above, each wrapper holds this binding and a fixed
        // source id that a click reports back to _internalCallbackOnClick. These ids must match
        // the switch cases there: 1 filter, 2 cancel filters, 3 premium card, 4 cancel premium.
        cancelFiltersClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        premiumFilterClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        cancelPremiumFilterClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        // Starts with a full refresh, so the first executeBindings both attaches the listeners and
        // reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value. A pending
                // 0x1 is not lost in effect, because 0x2 alone passes both the listener test (mask
                // 0x2) and the value test (mask 0x3) in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id this layout accepts; any other id leaves state untouched
        // and returns false, so the caller can tell the value was not applied.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM ViewModel) {
        // Moves the property observer to the new view model under local field 0, so its change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rereads all values but leaves the listeners
            // attached under 0x2 as they are.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the view model dirty, and then every value is reread; a
            // notification for any other id returns false and causes no rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: visibility 0, which is
        // View.VISIBLE, and null texts and drawable.
        int viewModelCancelPremiumFilterButtonVisibility = 0;
        java.lang.String viewModelPremiumFilterButtonText = null;
        android.graphics.drawable.Drawable viewModelPremiumFilterIconDrawable = null;
        java.lang.String viewModelFilterButtonText = null;
        int viewModelPremiumFilterButtonVisibility = 0;
        int viewModelCancelFiltersButtonVisibility = 0;
        com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1. Since 0x1 & 0x3 is nonzero, the
        // values are reread; since 0x1 & 0x2 is zero, the listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // The context-dependent texts and the icon are resolved against the root view's
                // context on every pass that reaches here.
                if (viewModel != null) {
                    // read viewModel.cancelPremiumFilterButtonVisibility
                    viewModelCancelPremiumFilterButtonVisibility = viewModel.getCancelPremiumFilterButtonVisibility();
                    // read viewModel.getPremiumFilterButtonText(getRoot().getContext())
                    viewModelPremiumFilterButtonText = viewModel.getPremiumFilterButtonText(getRoot().getContext());
                    // read viewModel.getPremiumFilterIconDrawable(getRoot().getContext())
                    viewModelPremiumFilterIconDrawable = viewModel.getPremiumFilterIconDrawable(getRoot().getContext());
                    // read viewModel.getFilterButtonText(getRoot().getContext())
                    viewModelFilterButtonText = viewModel.getFilterButtonText(getRoot().getContext());
                    // read viewModel.getPremiumFilterButtonVisibility()
                    viewModelPremiumFilterButtonVisibility = viewModel.getPremiumFilterButtonVisibility();
                    // read viewModel.getCancelFiltersButtonVisibility()
                    viewModelCancelFiltersButtonVisibility = viewModel.getCancelFiltersButtonVisibility();
                }
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // refresh; each click looks up the current view model when it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelFiltersButton.setOnClickListener(cancelFiltersClickCallback);
            this.cancelPremiumFiltersButton.setOnClickListener(cancelPremiumFilterClickCallback);
            this.filterButton.setOnClickListener(filterClickCallback);
            this.premiumFilterCard.setOnClickListener(premiumFilterClickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelFiltersButton.setVisibility(viewModelCancelFiltersButtonVisibility);
            this.cancelPremiumFiltersButton.setVisibility(viewModelCancelPremiumFilterButtonVisibility);
            this.filterButton.setText(viewModelFilterButtonText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelPremiumFilterIconDrawable);
            this.premiumFilterCard.setVisibility(viewModelPremiumFilterButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premiumFilterText, viewModelPremiumFilterButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local before the switch, so a concurrent setViewModel
        // cannot null it between the check and the call. A click that arrives with no view model
        // is dropped.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelFilterButtonClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPremiumFilter(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickCancelPremiumFilter(callbackArg_0);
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
