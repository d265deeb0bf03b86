/*
 * Binds a BasePagerPricesVM to a prices button, a special-offers button and the spacer between
 * them. Visibilities and the offer text come from the view model whenever its bit 0x1 or the
 * full-refresh bit 0x2 is set. The two click listeners are created once in the constructor and
 * installed only on a full-refresh pass. Each listener carries a source id, which
 * _internalCallbackOnClick uses to call the matching method of the view model current at click
 * time. mDirtyFlags is shared between the setters and the binding pass, and every access to it is
 * synchronized.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPagerPricesBindingImpl extends FragmentPagerPricesBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final androidx.legacy.widget.Space mboundView2;
    /**
     * Listener for the special-offers button; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Listener for the prices button; it reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentPagerPricesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPagerPricesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.legacy.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.pricesButton.setTag(null);
        this.specialOffers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 passed here are the cases _internalCallbackOnClick switches on.
        mCallback11 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only path that installs the click listeners (see the 0x2 test
                // below). Because the listeners are final objects, installing them once is enough.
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
        // Only id 1, the view model variable of this layout, is accepted; any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM ViewModel) {
        // Registers the view model in slot 0 so whole-object change notifications reach
        // onChangeViewModel. A null view model leaves the slot empty.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the view model dirty. Notifications for
        // single properties are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSpecialOfferButtonTextContext = null;
        int viewModelPricingButtonVisibility = 0;
        int viewModelSpaceBetweenButtonsVisibility = 0;
        int viewModelSpecialOffersButtonVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModel = mViewModel;

        // For example, setViewModel sets 0x1, and 0x1 & 0x3 is not 0, so visibilities and text are
        // re-read. But 0x1 & 0x2 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.pricingButtonVisibility
                        viewModelPricingButtonVisibility = viewModel.getPricingButtonVisibility();
                        // read viewModel.spaceBetweenButtonsVisibility
                        viewModelSpaceBetweenButtonsVisibility = viewModel.getSpaceBetweenButtonsVisibility();
                        // read viewModel.specialOffersButtonVisibility
                        viewModelSpecialOffersButtonVisibility = viewModel.getSpecialOffersButtonVisibility();
                        // read viewModel.getSpecialOfferButtonText(getRoot().getContext())
                        viewModelSpecialOfferButtonTextContext = viewModel.getSpecialOfferButtonText(getRoot().getContext());
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(viewModelSpaceBetweenButtonsVisibility);
            this.pricesButton.setVisibility(viewModelPricingButtonVisibility);
            // With a null view model the text is set to null and all three visibilities stay 0
            // (View.VISIBLE).
            this.specialOffers.setText(viewModelSpecialOfferButtonTextContext);
            this.specialOffers.setVisibility(viewModelSpecialOffersButtonVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.pricesButton.setOnClickListener(mCallback11);
            this.specialOffers.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 comes from the special-offers button and source 1 from the prices button, as
        // set in the constructor.
        switch(sourceId) {
            case 2: {
                // The view model is read at click time, so a click goes to whichever model is
                // current. With no model, the click does nothing.
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModel = mViewModel;
                // viewModel.onSpecialOffersClick(View)
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSpecialOffersClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModel = mViewModel;
                // viewModel.onPriceButtonClick(View)
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPriceButtonClick(callbackArg_0);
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
