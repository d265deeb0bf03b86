/*
 * Binds the not-paged my-theater screen to a NotPagedMyTheaterVM. It maps the inflated layout into
 * a fixed array of views and three nested bindings, then observes the view model and the three
 * child view models it exposes, and pushes their values into the views. Changes are recorded as
 * bits in mDirtyFlags by setViewModel, by onFieldChange when an observed object notifies, or by
 * invalidateAll. requestRebind then leads to executeBindings, which reads only the getters whose
 * bits are set and applies them. Each included binding gets its own view model, lifecycle owner,
 * invalidation and pending check through this class.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNotPagedMyTheaterBindingImpl extends FragmentNotPagedMyTheaterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the size of the array that mapBindings fills. Each setIncludes call
        // says that the view at the first index hosts an included layout whose binding goes to the
        // index in the int array; for example, the layout root at index 0 holds
        // view_locality_selector_opener, bound into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {7},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        // The FrameLayout at slot 4 (flBlockMyTheatre) hosts the common block include, bound into
        // slot 8. The FrameLayout at slot 6 (flBlockTarifs) hosts the prices include in slot 9.
        sIncludes.setIncludes(4, 
            new String[] {"view_common_block_my_theater"},
            new int[] {8},
            new int[] {com.gardenor.ccgsocle.R.layout.view_common_block_my_theater});
        sIncludes.setIncludes(6, 
            new String[] {"fragment_pager_prices"},
            new int[] {9},
            new int[] {com.gardenor.ccgsocle.R.layout.fragment_pager_prices});
        // Views that have an id but no bound expression are found by id and placed in slots 10 and
        // 11. These are passed to the base constructor as the ConstraintLayout and the ErrorView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.base_content, 10);
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.error_view, 11);
    }
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding viewLocalitySelectorOpener;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding viewCommonBlockMyTheater;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.FragmentPagerPricesBinding mboundView6;

    public FragmentNotPagedMyTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-entry array using sIncludes and sViewsWithIds. The
        // private constructor then casts entries by index, so the indices here and in the static
        // block must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNotPagedMyTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the observable slots used by updateRegistration and onFieldChange, numbered
        // 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.gardenor.ccgsocle.views.base.ErrorView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Each bound view's tag is reset to null once the view sits in the bindings array.
        this.flBlockMyTheatre.setTag(null);
        this.flBlockTarifs.setTag(null);
        this.guideline.setTag(null);
        this.ivTheatrePhoto.setTag(null);
        // Included layouts arrive as their own binding objects, and setContainedBinding links each
        // one to this binding as its container.
        this.viewLocalitySelectorOpener = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[7];
        setContainedBinding(this.viewLocalitySelectorOpener);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewCommonBlockMyTheater = (com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding) bindings[8];
        setContainedBinding(this.viewCommonBlockMyTheater);
        this.mboundView6 = (com.gardenor.ccgsocle.databinding.FragmentPagerPricesBinding) bindings[9];
        setContainedBinding(this.mboundView6);
        this.tvTarifs.setTag(null);
        this.viewPhotoBackground.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. Views therefore get values even if
        // setViewModel is never called; in that case they get the null-model defaults in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is part of every mask tested
                // in executeBindings (0x1f, 0x15, 0x14, 0x16, 0x1c), so every branch runs.
                mDirtyFlags = 0x10L;
        }
        // Child bindings are invalidated too, so they refresh fully on the next pass and not just
        // from their own dirty bits.
        this.viewLocalitySelectorOpener.invalidateAll();
        this.viewCommonBlockMyTheater.invalidateAll();
        this.mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; after that the result is true if any of the three child
        // bindings still has work pending.
        if (viewLocalitySelectorOpener.hasPendingBindings()) {
            return true;
        }
        if (viewCommonBlockMyTheater.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted; for any other id nothing changes and false is returned.
        // A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM ViewModel) {
        // Slot 2 starts observing the new view model in place of any earlier one, so its
        // notifications reach case 2 of onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read every getter, since each mask it tests
            // includes 0x4.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's own property 1 that the view model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewLocalitySelectorOpener.setLifecycleOwner(lifecycleOwner);
        this.viewCommonBlockMyTheater.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the locality selector VM, 1
        // the common block VM, 2 the main view model and 3 the prices VM. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModelGetCommonBlockVM((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM) object, fieldId);
            case 3 :
                return onChangeViewModelGetPricesVM((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Only fieldId 0, a notification for the whole object, marks the slot dirty. A
        // notification for a single property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCommonBlockVM(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM ViewModelGetCommonBlockVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPricesVM(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM ViewModelGetPricesVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: visibilities 0, guideline
        // percent 0, no cover image and null child view models.
        int androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetGlobalLayoutVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetTheatreImageVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM viewModel = mViewModel;
        java.lang.String vmViewModelGetTheatreCoverImage = null;
        float androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetGuidelinePercent = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM vmViewModelGetLocalitySelectorViewModel = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM vmViewModelGetCommonBlockVM = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetSelectorVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM vmViewModelGetPricesVM = null;

        // 0x1f covers all five flags. Each inner mask adds the bit of one child to 0x14 (full
        // invalidation or new viewModel). For example, a change from the common block VM sets 0x2,
        // which passes only the 0x16 test, so only getCommonBlockVM is re-read and re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.localitySelectorViewModel
                    vmViewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                }
                // Registration runs even when the value is null, so slot 0 always follows the
                // current result of the getter.
                updateRegistration(0, vmViewModelGetLocalitySelectorViewModel);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel.globalLayoutVisibility
                    androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetGlobalLayoutVisibility = viewModel.getGlobalLayoutVisibility();
                    // read viewModel.theatreImageVisibility
                    androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetTheatreImageVisibility = viewModel.getTheatreImageVisibility();
                    // read viewModel.theatreCoverImage
                    vmViewModelGetTheatreCoverImage = viewModel.getTheatreCoverImage();
                    // read viewModel.guidelinePercent
                    androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetGuidelinePercent = viewModel.getGuidelinePercent();
                    // read viewModel.selectorVisibility
                    androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetSelectorVisibility = viewModel.getSelectorVisibility();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.commonBlockVM
                    vmViewModelGetCommonBlockVM = viewModel.getCommonBlockVM();
                }
                updateRegistration(1, vmViewModelGetCommonBlockVM);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pricesVM
                    vmViewModelGetPricesVM = viewModel.getPricesVM();
                }
                updateRegistration(3, vmViewModelGetPricesVM);
            }
        }
        // Scalar properties are applied only on full invalidation or a new view model (0x14).
        // Their own changes are not observed here, so refreshing them needs setViewModel or a
        // whole-object notification (id 0) from the view model.
        if ((0x14L & dirtyFlags) != 0) {

            this.guideline.setGuidelinePercent(androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetGuidelinePercent);
            // theatreImageVisibility drives both the photo and viewPhotoBackground, so the two are
            // shown or hidden together.
            this.ivTheatrePhoto.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetTheatreImageVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setImageCenterCropped(this.ivTheatrePhoto, vmViewModelGetTheatreCoverImage);
            // selectorVisibility applies to the root view of the included locality selector, not
            // to a view of this layout.
            this.viewLocalitySelectorOpener.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetSelectorVisibility);
            this.tvTarifs.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetGlobalLayoutVisibility);
            this.viewPhotoBackground.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmViewModelGetTheatreImageVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.viewLocalitySelectorOpener.setViewModel(vmViewModelGetLocalitySelectorViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.viewCommonBlockMyTheater.setViewModel(vmViewModelGetCommonBlockVM);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView6.setViewModel(vmViewModelGetPricesVM);
        }
        // Pending child bindings run now, so the child views reflect the view models handed to
        // them above in this same pass.
        executeBindingsOn(viewLocalitySelectorOpener);
        executeBindingsOn(viewCommonBlockMyTheater);
        executeBindingsOn(mboundView6);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x10 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.localitySelectorViewModel
        flag 1 (0x2L): viewModel.commonBlockVM
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.pricesVM
        flag 4 (0x10L): null
    flag mapping end*/
}
