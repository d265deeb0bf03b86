/*
 * Concrete binding for the concessions screen. It maps five slots: the root LinearLayout, the
 * included locality-selector-opener binding, the promotional image and text, and the listing
 * container found by id. Bits in mDirtyFlags record view-model changes (0x1) and full passes
 * (0x2). executeBindings reads four values from ConcessionVM and pushes them into the views and
 * into the included binding. The child binding is kept in step throughout: it is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the concessions screen: locality selector opener, promotional image and text from
 * ConcessionVM, then the listing of concession families.
 */
public class FragmentConcessionsBindingImpl extends FragmentConcessionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. The view at slot 0 (the root) contains one include of
        // view_locality_selector_opener, and that include's binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        // concession_listing is found by id and placed in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.concession_listing, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The included layout's binding is kept so that its view model, visibility and pending state
     * can be driven from here.
     */
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding viewLocalitySelectorOpener;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentConcessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must match the IncludedLayouts size and the highest slot read below
        // (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConcessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: concessionListing (slot 4), promotionalImage
        // (slot 2), promotionalText (slot 3).
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.mvvm.listing.concession.ConcessionListingContainerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewLocalitySelectorOpener = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[1];
        // Registers the include as a child of this binding, so that the child's rebind requests
        // are coordinated with this one.
        setContainedBinding(this.viewLocalitySelectorOpener);
        this.promotionalImage.setTag(null);
        this.promotionalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full pass refreshes the included selector as well.
        viewLocalitySelectorOpener.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (viewLocalitySelectorOpener.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 maps to the view model; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM ViewModel) {
        // Slot 0 watches the ConcessionVM; its all-properties notifications set bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the included binding, so any lifecycle-aware data it
        // observes follows this screen's lifecycle.
        viewLocalitySelectorOpener.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM ViewModel, int fieldId) {
        // A change to a single property is ignored; only BR._all triggers a rebind.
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
            // The flags are snapshot and cleared under the lock, so a change made during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM viewModel = mViewModel;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelLocalitySelectorViewModel = null;
        // With a null view model, the selector opener stays at visibility 0 (View.VISIBLE), its
        // child view model is set to null, and the image URL and text are passed as null.
        int viewModelSelectorVisibility = 0;
        java.lang.String viewModelPromotionalImageUrl = null;
        java.lang.String viewModelPromotionalText = null;

        // Either bit 0x1 or bit 0x2 causes all four values to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLocalitySelectorViewModel()
                    viewModelLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                    // read viewModel.getSelectorVisibility()
                    viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                    // read viewModel.getPromotionalImageUrl()
                    viewModelPromotionalImageUrl = viewModel.getPromotionalImageUrl();
                    // read viewModel.getPromotionalText()
                    viewModelPromotionalText = viewModel.getPromotionalText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.viewLocalitySelectorOpener.getRoot().setVisibility(viewModelSelectorVisibility);
            // The child's visibility is set on its root first, then it is given its own view
            // model.
            this.viewLocalitySelectorOpener.setViewModel(viewModelLocalitySelectorViewModel);
            // The image is loaded from the URL through the app's center-crop adapter.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setImageCenterCropped(this.promotionalImage, viewModelPromotionalImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionalText, viewModelPromotionalText);
        }
        // Runs the child's pending bindings in this same pass, after its new view model was set,
        // so that the selector updates together with the parent. It runs whatever the flags were.
        executeBindingsOn(viewLocalitySelectorOpener);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
