/*
 * Binds the reverse side of a ticket to an OrderVersoDetailFragmentVM: the root TicketLayout gets
 * the poster URL, and the back button gets a click listener. A RecyclerView is located by id but
 * gets no bound value. Bit 0x1 of mDirtyFlags marks a view-model change, and bit 0x2 marks a full
 * refresh that also attaches the listener. A back tap reaches the view model's onBackPressed with
 * the root view's Context.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM;

public class FragmentOrderVersoDetailsStubBindingImpl extends FragmentOrderVersoDetailsStubBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by resource id into slot 2, the last of the 3 slots, and is
        // left for other code to fill.
        sViewsWithIds.put(R.id.ticket_content, 2);
    }
    // views
    @NonNull
    private final com.gardenor.ccgsocle.views.ticket.TicketLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback13;

    public FragmentOrderVersoDetailsStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observable slots, matching slot 0 used by updateRegistration.
     */
    private FragmentOrderVersoDetailsStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the binding marker that mapBindings used to find the back button.
        this.backButton.setTag(null);
        this.mboundView0 = (com.gardenor.ccgsocle.views.ticket.TicketLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The listener must exist before this call, since the first rebind, driven by flag 0x2,
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: the 0x3 masks in executeBindings make it reread the poster
                // as well as attach the listener.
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
        // Returns false for any id other than 1.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((OrderVersoDetailFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderVersoDetailFragmentVM ViewModel) {
        // Registers the model in observer slot 0 so its change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the poster without setting the
            // listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderVersoDetailFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderVersoDetailFragmentVM ViewModel, int fieldId) {
        // 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class schedule a rebind; changes to single named properties
            // return false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets bits set during this pass trigger
            // another one.
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM viewModel = mViewModel;
        java.lang.String viewModelMoviePoster = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the poster URL stays null and is still passed to
                // setPosterUrl.
                if (viewModel != null) {
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full refresh (0x2) attaches the back listener; a view-model change (0x1)
            // skips it.
            this.backButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.views.ticket.TicketLayout.setPosterUrl(this.mboundView0, viewModelMoviePoster);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A back tap while no view model is set does nothing; sourceId is not checked because only
        // one listener exists.
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackPressed(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
