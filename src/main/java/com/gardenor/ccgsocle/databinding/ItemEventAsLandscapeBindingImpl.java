/*
 * Binds an event view model onto a landscape card. The card holds a poster image and title,
 * subtitle, description, type and site texts, each with its own visibility, plus a frame wrapping
 * the type and site texts. Construction maps eight views, clears their tags, creates one click
 * callback and calls invalidateAll, which sets dirty bit 0x2 and schedules a rebind. setViewModel
 * and whole-object change notifications from the view model set bit 0x1. executeBindings takes and
 * clears the flags under the object lock, reads every getter once when either bit is set and
 * pushes the values into the views. A click on the card reaches the view model's onClick through
 * the callback.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.mvvm.listing.events.BaseEventVM;

public class ItemEventAsLandscapeBindingImpl extends ItemEventAsLandscapeBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are declared, so mapBindings collects only the
     * tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Frame around the type and site texts; its own visibility comes from
     * getTypeAndSiteLayoutVisibility, so both texts can be hidden together regardless of their
     * individual visibilities.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemEventAsLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 8 views indexed by their
        // binding tags, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEventAsLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the view model registered under
        // local id 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        // Each mapped view has its tag cleared so the tags used for mapping are not left on the
        // views.
        this.bgImage.setTag(null);
        this.eventDescription.setTag(null);
        this.eventSubtitle.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.theater.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings both fills the views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x2 alone passes both the 0x3 value mask and
                // the 0x2 listener mask, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from invalidateAll, setViewModel or a change
            // notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; other ids return false so the caller knows
        // nothing was set, and a value of the wrong type fails at the cast.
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
        // Registering under local id 0 makes change notifications from this view model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only marks the view-model values stale; the click listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration, so every other id returns false and causes
                // no rebind.
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.events.EventVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.events.EventVM ViewModel, int fieldId) {
        // Field id 0 is what notifyChange sends for all properties; a notifyPropertyChanged for
        // any single property id returns false here and does not refresh the card.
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
            // The copy and reset happen under the same lock the setters use, so a change arriving
            // while views are being updated sets a fresh bit and is handled in a later pass, not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        BaseEventVM viewModel = mViewModel;
        // viewModel.getTypeVisibility()
        int viewModelTypeVisibility = 0;
        // viewModel.getType()
        java.lang.String viewModelType = null;
        // viewModel.getSubtitleVisibility()
        int viewModelSubtitleVisibility = 0;
        // viewModel.getSite()
        java.lang.String viewModelSite = null;
        // viewModel.getSiteVisibility()
        int viewModelSiteVisibility = 0;
        // viewModel.getSubtitle()
        java.lang.String viewModelSubtitle = null;
        // viewModel.getDescription()
        android.text.Spanned viewModelDescription = null;
        // viewModel.getTitleVisibility()
        int viewModelTitleVisibility = 0;
        // viewModel.getTitle()
        java.lang.String viewModelTitle = null;
        // viewModel.getDescriptionVisibility()
        int viewModelDescriptionVisibility = 0;
        // viewModel.getPosterUrl()
        java.lang.String viewModelPosterUrl = null;
        // viewModel.getTypeAndSiteLayoutVisibility()
        int viewModelTypeAndSiteLayoutVisibility = 0;

        // Mask 0x3 matches either bit, so the initial 0x2 also loads values; with a null view
        // model the locals keep their defaults, which clears every text and leaves every view at
        // visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTypeVisibility()
                    viewModelTypeVisibility = viewModel.getTypeVisibility();
                    // read viewModel.getType()
                    viewModelType = viewModel.getType();
                    // read viewModel.getSubtitleVisibility()
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    // read viewModel.getSite()
                    viewModelSite = viewModel.getSite();
                    // read viewModel.getSiteVisibility()
                    viewModelSiteVisibility = viewModel.getSiteVisibility();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.getTitleVisibility()
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getDescriptionVisibility()
                    viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getTypeAndSiteLayoutVisibility()
                    viewModelTypeAndSiteLayoutVisibility = viewModel.getTypeAndSiteLayoutVisibility();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The poster URL goes through the app's setPoster adapter and is null when there is no
            // view model.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.bgImage, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, viewModelDescription);
            this.eventDescription.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventSubtitle, viewModelSubtitle);
            this.eventSubtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelTitle);
            this.eventTitle.setVisibility(viewModelTitleVisibility);
            // The wrapping frame gets its own visibility before the site and type texts inside it
            // are set.
            this.mboundView1.setVisibility(viewModelTypeAndSiteLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelSite);
            this.theater.setVisibility(viewModelSiteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewModelType);
            this.type.setVisibility(viewModelTypeVisibility);
        }
        // Only invalidateAll sets 0x2, so swapping the view model keeps the existing listener;
        // that works because the callback reads mViewModel at click time.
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



        // The view model is read when the click happens, so a click while none is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
