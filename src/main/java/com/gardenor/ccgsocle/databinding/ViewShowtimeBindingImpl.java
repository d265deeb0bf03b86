/*
 * Binds a showtime view model to a card container and its time label. The label text goes to the
 * text view, the enabled flag goes through ShowTimeView.enableShowtimeAdapter, and taps on the
 * container are forwarded to the view model's onClick. Setters and change notices only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies the matching updates. Bit 0x1 marks a new or changed view model; bit 0x2
 * marks a full invalidation, the only case that attaches the click listener.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.views.showtime.BaseShowtimeViewVM;
import com.gardenor.ccgsocle.views.showtime.ShowTimeView;

public class ViewShowtimeBindingImpl extends ViewShowtimeBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ViewShowtimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up 2 tagged views under root; with no includes or extra ids, bindings[0] is the
        // card container and bindings[1] the time label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewShowtimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.textContainer.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first bind both reads the view model and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM ViewModel) {
        // Observes the view model in slot 0, so its change notices reach onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; a notice for any other property id returns
        // false and schedules no rebind.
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
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        boolean viewModelIsShowtimeEnabled = false;
        com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM viewModel = mViewModel;

        // Either bit rereads both values; with a null view model the label is cleared to null and
        // the enabled flag applied as false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.isShowtimeEnabled
                    viewModelIsShowtimeEnabled = viewModel.isShowtimeEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ShowTimeView.enableShowtimeAdapter(this.textContainer, viewModelIsShowtimeEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, viewModelLabel);
        }
        // Swapping the view model needs no reattach, because the callback looks up mViewModel on
        // each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textContainer.setOnClickListener(mCallback16);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick(callbackArg_0)
        BaseShowtimeViewVM viewModel = mViewModel;



        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
