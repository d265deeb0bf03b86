/*
 * Data binding that shows a MovieACLinkVM's text in the sourceAllocine view and sends clicks on
 * the ForegroundLinearLayout root back to that model. Setting the model or a whole-object change
 * marks the binding dirty, and executeBindings reads the text with the root's Context. The click
 * listener is attached only on a full rebind. At click time the callback reads mViewModel, so it
 * always calls whichever model is current.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.R;

public class ViewMovieAllocineLinkBindingImpl extends ViewMovieAllocineLinkBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id more_infos_buttons is mapped to binding index 2, so mapBindings finds
        // it by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_infos_buttons, 2);
    }
    // views
    @NonNull
    private final com.gardenor.util.view.ForegroundLinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewMovieAllocineLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: the root layout at 0 and the two FontTextView children
        // at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMovieAllocineLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        // The root layout is kept here because only this class needs it, to attach the click
        // listener.
        this.rootLayout = (com.gardenor.util.view.ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceAllocine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2; that bit alone also re-attaches the click
                // listener below.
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
        // Id 1 maps to the view model; other ids return false, and a non-MovieACLinkVM value for
        // id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM ViewModel) {
        // Swapping the registration moves change observation from the old model to the new one at
        // slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only bit 0x1 is set here, so a new model refreshes the text but leaves the existing
        // click listener in place.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM ViewModel, int fieldId) {
        // Ignores single-property notifications; only BR._all triggers a text refresh.
        if (fieldId == BR._all) {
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
            // Taking and zeroing the flags inside one lock keeps a concurrent setViewModel from
            // being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned viewModelText = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the text stays null, and setText is still called below to empty
                // the view.
                if (viewModel != null) {
                    // read viewModel.getText(getRoot().getContext())
                    viewModelText = viewModel.getText(getRoot().getContext());
                }
        }
        // The listener does not depend on the model, so it is set only when the full-rebind bit is
        // present, e.g. on the first bind after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback4);
        }
        // Either dirty bit (mask 0x3) re-applies the text, since it is read whenever one of them
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceAllocine, viewModelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM viewModel = mViewModel;



        // The model is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call. With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
