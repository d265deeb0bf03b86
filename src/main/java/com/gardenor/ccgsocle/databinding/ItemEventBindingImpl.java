/*
 * Binds an event view model onto a portrait row whose root is a constraint layout: a poster image
 * and title, subtitle, description, type and site texts, each text with its own visibility. The
 * constructor maps seven views, clears their tags, builds a single click callback and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. setViewModel, or a whole-object
 * change reported by the registered view model, sets bit 0x1. executeBindings swaps the flags out
 * under the lock, reads all getters when either bit is set, writes them to the views, and attaches
 * the row's click listener only on bit 0x2. A row click reaches the view model's onClick.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.listing.events.BaseEventVM;

public class ItemEventBindingImpl extends ItemEventBinding implements OnClickListener.Listener {

    /**
     * Nothing is included and no id-only views exist, so only tagged views end up in the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed to mapBindings is the size of the returned array: the root at index 0 and
        // the six bound children at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed variable, the view model, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        // Tags used to locate the views are cleared once each view has been mapped.
        this.bgImage.setTag(null);
        this.eventDescription.setTag(null);
        this.eventSubtitle.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.theater.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The resulting 0x2 bit drives both the value pass and the listener attachment on the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses nothing, because 0x2 by itself already
                // passes the 0x3 mask that reloads every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains, including the all-ones value the
            // field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; for others the method returns false, and a value of
        // the wrong type throws at the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.events.EventVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.events.EventVM ViewModel) {
        // The view model is registered under local id 0, so its change callbacks come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reloads the values but does not touch the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The view model at local id 0 is the only registration; other ids fall through
                // and return false.
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.events.EventVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.events.EventVM ViewModel, int fieldId) {
        // Only field id 0, the all-properties id sent by notifyChange, marks the row dirty;
        // single-property notifications return false and leave the views unchanged.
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
            // Reading and zeroing under the setters' lock means a change that lands mid-pass sets
            // a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        BaseEventVM viewModel = mViewModel;
        // viewModel.getSubtitleVisibility()
        int viewModelSubtitleVisibility = 0;
        // viewModel.getSubtitle()
        java.lang.String viewModelSubtitle = null;
        // viewModel.getDescriptionVisibility()
        int viewModelDescriptionVisibility = 0;
        // viewModel.getTitle()
        java.lang.String viewModelTitle = null;
        // viewModel.getTitleVisibility()
        int viewModelTitleVisibility = 0;
        // viewModel.getTypeVisibility()
        int viewModelTypeVisibility = 0;
        // viewModel.getType()
        java.lang.String viewModelType = null;
        // viewModel.getSiteVisibility()
        int viewModelSiteVisibility = 0;
        // viewModel.getPosterUrl()
        java.lang.String viewModelPosterUrl = null;
        // viewModel.getDescription()
        android.text.Spanned viewModelDescription = null;
        // viewModel.getSite()
        java.lang.String viewModelSite = null;

        // Either bit reloads the values; when the view model is null every text is cleared and
        // every visibility stays 0, which is View.VISIBLE, so the views show empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSubtitleVisibility()
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getDescriptionVisibility()
                    viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getTitleVisibility()
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    // read viewModel.getTypeVisibility()
                    viewModelTypeVisibility = viewModel.getTypeVisibility();
                    // read viewModel.getType()
                    viewModelType = viewModel.getType();
                    // read viewModel.getSiteVisibility()
                    viewModelSiteVisibility = viewModel.getSiteVisibility();
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.getSite()
                    viewModelSite = viewModel.getSite();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The poster URL goes to the app's setPoster adapter, null included when there is no
            // view model.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.bgImage, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, viewModelDescription);
            this.eventDescription.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventSubtitle, viewModelSubtitle);
            this.eventSubtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelTitle);
            this.eventTitle.setVisibility(viewModelTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelSite);
            this.theater.setVisibility(viewModelSiteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewModelType);
            this.type.setVisibility(viewModelTypeVisibility);
        }
        // Bit 0x2 only comes from invalidateAll, so a new view model does not reattach the
        // listener; the callback looks up mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseEventVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive while no view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
