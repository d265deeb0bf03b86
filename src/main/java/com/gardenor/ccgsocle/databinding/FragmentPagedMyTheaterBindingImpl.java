/*
 * Binds a PagedMyTheaterVM to a layout with a tab strip, a view pager, a progress bar, a content
 * container and two included sub-layouts: a locality selector opener and a common block.
 * setViewModel registers an observer on the view model and sets a dirty bit. Change notifications
 * from the view model or from either child view model set their own bits through onFieldChange.
 * executeBindings takes and clears the bits under the lock, reads only the getters those bits call
 * for, writes to the views, passes the child view models to the included bindings and runs their
 * passes. mDirtyFlags is shared between the code that sets bits and the binding pass, and every
 * access to it is inside synchronized(this).
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM;

public class FragmentPagedMyTheaterBindingImpl extends FragmentPagedMyTheaterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot count passed to mapBindings. Slots 0 to 4 are the root,
        // container, tabs, pager and loader. Slot 5 is the selector-opener include under the root
        // (index 0), and slot 6 is the common-block include under the container (index 1).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {5},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        sIncludes.setIncludes(1, 
            new String[] {"view_common_block_my_theater"},
            new int[] {6},
            new int[] {com.gardenor.ccgsocle.R.layout.view_common_block_my_theater});
        // With null here, mapBindings gets no id-to-slot table, so it finds views only through
        // their binding tags and the include entries above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Binding of the layout included inside the container, taken from slot 6.
     */
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding mboundView1;

    public FragmentPagedMyTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPagedMyTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots used by updateRegistration and
        // onFieldChange: 0 is the locality selector view model, 1 is the common block view model
        // and 2 is the view model itself.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        // Clearing the tags that mapBindings used to locate these views leaves the views free for
        // ordinary tag use.
        this.container.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[5];
        // Linking the included binding to this one ties its rebinding to this binding's passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.theaterPager.setTag(null);
        this.theaterTabs.setTag(null);
        setRootTag(root);
        // Forces a first full pass. The field starts with all bits set, but invalidateAll replaces
        // that value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in. Bit 0x8 belongs to all three masks used in
                // executeBindings (0xd, 0xc and 0xe), so the next pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        // Each included binding is also fully invalidated, so a full refresh reaches the nested
        // layouts too.
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when this
        // binding's own bits are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the view model variable of this layout, is accepted. The false result for any
        // other id tells the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM ViewModel) {
        // Registers under slot 2 so notifications from this object reach case 2 of onFieldChange.
        // Registering a new object in the slot replaces the previous one, and a null view model
        // leaves the slot empty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model re-reads every getter and also
            // re-fetches both child view models.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to both includes so their observers follow it.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which registered object changed. An unknown slot returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModelGetCommonBlockVM((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Only fieldId 0, a change reported for the whole object, marks bit 0x1 and returns true.
        // A notification for any single property id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCommonBlockVM(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM ViewModelGetCommonBlockVM, int fieldId) {
        // Same rule as above, but for the common block child, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM ViewModel, int fieldId) {
        // A whole-object change of the view model marks 0x4, the same bit setViewModel uses, so
        // every dependent value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressBarVisibility = 0;
        int viewModelContentVisibility = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelOnTabSelectedListenerTheaterPager = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelOnPageChangeListenerTheaterTabs = null;
        java.util.List<java.lang.String> viewModelTabsNameTheaterTabsViewGetContext = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModelGetCommonBlockVM = null;
        int viewModelSelectorVisibility = 0;
        androidx.fragment.app.FragmentPagerAdapter viewModelPagerAdapter = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM viewModel = mViewModel;

        // For example, if only the common block child notified (0x2), this test passes, 0x2 & 0xd
        // and 0x2 & 0xc are 0, and 0x2 & 0xe is not. So only the common block view model is
        // re-fetched and handed to its include, and the tabs and pager are left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers bit 0x1 (locality selector changed), bit 0x4 (view model) and bit
            // 0x8 (full refresh).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localitySelectorViewModel
                        viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                    }

                    // Moves the slot-0 observer to the current locality selector view model. When
                    // the view model is null, null is passed and nothing is observed in that slot.
                    updateRegistration(0, viewModelGetLocalitySelectorViewModel);
            }
            // Mask 0xc covers only the view model and full-refresh bits. Changes inside either
            // child view model never re-read these getters.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onTabSelectedListener(theaterPager)
                        viewModelOnTabSelectedListenerTheaterPager = viewModel.getOnTabSelectedListener(theaterPager);
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                        // read viewModel.pagerAdapter
                        viewModelPagerAdapter = viewModel.getPagerAdapter();
                        // read viewModel.getTabsName(getRoot().getContext())
                        viewModelTabsNameTheaterTabsViewGetContext = viewModel.getTabsName(getRoot().getContext());
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.getContentVisibility();
                        // read viewModel.onPageChangeListener(theaterTabs)
                        viewModelOnPageChangeListenerTheaterTabs = viewModel.getOnPageChangeListener(theaterTabs);
                        // read viewModel.selectorVisibility
                        viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                    }
            }
            // Mask 0xe covers bit 0x2 (common block changed), bit 0x4 and bit 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commonBlockVM
                        viewModelGetCommonBlockVM = viewModel.getCommonBlockVM();
                    }

                    // Moves the slot-1 observer to the current common block view model, or clears
                    // it when there is none.
                    updateRegistration(1, viewModelGetCommonBlockVM);
            }
        }
        // The static helpers of PagedMyTheaterVM run on every pass with bit 0x4 or 0x8. With a
        // null view model they get null listeners, a null adapter and a null tab list, and the
        // three visibilities stay 0 (View.VISIBLE).
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(viewModelContentVisibility);
            this.loader.setVisibility(viewModelProgressBarVisibility);
            // The selector visibility is applied to the root of the included opener layout, not to
            // a view of this layout.
            this.mboundView0.getRoot().setVisibility(viewModelSelectorVisibility);
            PagedMyTheaterVM.addPageChangeListener(this.theaterPager, viewModelOnPageChangeListenerTheaterTabs);
            PagedMyTheaterVM.setPagerAdapter(this.theaterPager, viewModelPagerAdapter);
            PagedMyTheaterVM.addTabSelectedListener(this.theaterTabs, viewModelOnTabSelectedListenerTheaterPager);
            PagedMyTheaterVM.addTabs(this.theaterTabs, viewModelTabsNameTheaterTabsViewGetContext);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The include receives the child view model read above, or null when there is no view
            // model.
            this.mboundView0.setViewModel(viewModelGetLocalitySelectorViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setViewModel(viewModelGetCommonBlockVM);
        }
        // Running the includes' pending passes here lets them update in the same pass as this
        // binding.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.localitySelectorViewModel
        flag 1 (0x2L): viewModel.commonBlockVM
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
