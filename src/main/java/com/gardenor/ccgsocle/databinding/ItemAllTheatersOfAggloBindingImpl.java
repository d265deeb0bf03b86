/*
 * Shows one selectable row in a locality list: a title text and a checkmark whose visibility come
 * from an AllTheatersOfAggloVM, with clicks on the root FrameLayout passed to the view model's
 * onClick. The view model in slot 0 sets bit 0x1 on a whole-object change. invalidateAll sets 0x2,
 * which forces every write and attaches the click listener. executeBindings clears the flags under
 * the lock, reads both values when either bit is set, and writes them in one pass.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM;
import com.gardenor.util.view.font.FontTextView;

public class ItemAllTheatersOfAggloBindingImpl extends ItemAllTheatersOfAggloBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback15;

    public ItemAllTheatersOfAggloBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root FrameLayout at 0, the title text at 1 and the checkmark image at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAllTheatersOfAggloBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, for the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (FontTextView) bindings[1]
            );
        this.check.setTag(null);
        this.cityName.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: 0x2 passes both the 0x3 value mask and the 0x2 click-listener
                // mask.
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
            setViewModel((AllTheatersOfAggloVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AllTheatersOfAggloVM ViewModel) {
        // Moves the slot-0 listener to the new view model and marks its values dirty.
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
                return onChangeViewModel((AllTheatersOfAggloVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AllTheatersOfAggloVM ViewModel, int fieldId) {
        // Whole-object notices (id 0) are the only ones that refresh the row.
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
        int viewModelCheckmarkVisibility = 0;
        String viewModelTitle = null;
        AllTheatersOfAggloVM viewModel = mViewModel;

        // With a null view model, the checkmark visibility stays 0 (View.VISIBLE) and the title
        // stays null. The title getter receives the root view's Context.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.getCheckmarkVisibility()
                viewModelCheckmarkVisibility = viewModel.getCheckmarkVisibility();
                // read viewModel.getTitle(getRoot().getContext())
                viewModelTitle = viewModel.getTitle(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.check.setVisibility(viewModelCheckmarkVisibility);
            TextViewBindingAdapter.setText(this.cityName, viewModelTitle);
        }
        // The click listener is attached once. It finds the current view model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AllTheatersOfAggloVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks are dropped while no view model is set.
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
