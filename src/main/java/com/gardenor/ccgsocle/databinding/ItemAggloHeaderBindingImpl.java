/*
 * Shows one header row for a locality selector list: two text views for title and subtitle, a
 * drawable for the arrow, a left margin on the inner layout, and the visibility of an extra
 * layout, all taken from an AggloHeaderVM, with clicks on the row sent to its onClick. The view
 * model is the only observed source (slot 0, bit 0x1). Any whole-object change from it refreshes
 * every value, and bit 0x2, set by invalidateAll, also attaches the click listener.
 * executeBindings consumes the flags under the instance lock and writes the views in one pass.
 */
package com.gardenor.ccgsocle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM;
import com.gardenor.util.view.font.FontTextView;

public class ItemAggloHeaderBindingImpl extends ItemAggloHeaderBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    // variables
    private final View.OnClickListener mCallback45;

    public ItemAggloHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 0 and 1 are the two outer layouts kept as private fields, and 2 to 5
        // are the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAggloHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, used only for the view model.
        super(bindingComponent, root, 1
            , (FontTextView) bindings[2]
            , (ImageView) bindings[4]
            , (FontTextView) bindings[3]
            , (LinearLayout) bindings[5]
            );
        this.cityName.setTag(null);
        this.dropdown.setTag(null);
        this.localityName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.theaterOfAggloId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit. It satisfies both the 0x3 mask and the 0x2 listener mask,
                // so the first pass writes everything.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AggloHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AggloHeaderVM ViewModel) {
        // Slot 0 follows the current view model, so its whole-object notices reach
        // onChangeViewModel.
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
                return onChangeViewModel((AggloHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AggloHeaderVM ViewModel, int fieldId) {
        // Only a whole-object notice (id 0) refreshes the row. A notice for a single named
        // property is ignored.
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
        int viewModelTheaterOfAgglomerationVisibility = 0;
        int viewModelMarginLeft = 0;
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        Drawable viewModelArrowDirection = null;
        AggloHeaderVM viewModel = mViewModel;

        // Both masks below are 0x3, so a new or changed view model and a full refresh do the same
        // work. Without a view model, texts and drawable are null, the margin is 0, and the
        // visibility is 0 (View.VISIBLE).
        if ((dirtyFlags & 0x3L) != 0) {

            // The arrow and margin getters take the root view's Context, so these values can
            // depend on resources and are recomputed on every refresh rather than cached.
            if (viewModel != null) {
                // read viewModel.getTheaterOfAgglomerationVisibility()
                viewModelTheaterOfAgglomerationVisibility = viewModel.getTheaterOfAgglomerationVisibility();
                // read viewModel.getSubtitle()
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
                // read viewModel.getArrowDirection(getRoot().getContext())
                viewModelArrowDirection = viewModel.getArrowDirection(getRoot().getContext());
                // read viewModel.getMarginLeft(getRoot().getContext())
                viewModelMarginLeft = viewModel.getMarginLeft(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cityName, viewModelTitle);
            ImageViewBindingAdapter.setImageDrawable(this.dropdown, viewModelArrowDirection);
            TextViewBindingAdapter.setText(this.localityName, viewModelSubtitle);
            // The margin goes to the inner layout at index 1, not to the root, through the static
            // setter on BaseLocalityVM.
            BaseLocalityVM.setMarginLeft(this.mboundView1, viewModelMarginLeft);
            this.theaterOfAggloId.setVisibility(viewModelTheaterOfAgglomerationVisibility);
        }
        // The click listener is attached only on a full refresh. Later clicks read mViewModel at
        // click time, so swapping view models needs no rebind of the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AggloHeaderVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
