/*
 * Binds an upcoming-event view model to a row with a poster image, a title, a subtitle and a
 * reservation button. Changes set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears those bits, reads the poster URL, texts and button
 * visibility once, and applies them. It attaches the button's click listener only on a pass that
 * carries the invalidateAll bit. Clicks go through _internalCallbackOnClick, which forwards to
 * whichever view model is set at click time.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUpcomingEventBindingImpl extends ItemUpcomingEventBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener reservationButtonClickListener;

    public ItemUpcomingEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root layout, 1 the poster, 2 the title, 3 the subtitle
        // and 4 the reservation button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUpcomingEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed to the superclass in its field order: poster, subtitle (slot 3),
        // title (slot 2), button.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moviePoster.setTag(null);
        this.movieSubtitle.setTag(null);
        this.movieTitle.setTag(null);
        this.reservationButton.setTag(null);
        setRootTag(root);
        // listeners
        reservationButtonClickListener = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit, so the first pass both fills the views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit also gates attaching the listener, which happens only on passes that
                // follow invalidateAll.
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
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM ViewModel) {
        // Moves observation at local field 0 to the new view model. The click listener needs no
        // update, because it reads mViewModel only when a click happens.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM ViewModel, int fieldId) {
        // Only field id 0, all properties changed, marks the row dirty; a single-property
        // notification returns false.
        switch (fieldId) {
            // 0 signals that all properties changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are captured and reset atomically, so a change that arrives while binding
        // queues the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelSubtitleText = null;
        com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMoreInfosButtonVisibility = 0;
        java.lang.String viewModelTitleText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, the URL and texts stay null and the visibility stays 0
                // (View.VISIBLE). The button remains shown.
                if (viewModel != null) {
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.subtitleText
                    viewModelSubtitleText = viewModel.getSubtitleText();
                    // read viewModel.moreInfosButtonVisibility
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMoreInfosButtonVisibility = viewModel.getMoreInfosButtonVisibility();
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The poster is loaded through the app's own setPoster adapter rather than a standard
            // image setter.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieSubtitle, viewModelSubtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitleText);
            // The value from getMoreInfosButtonVisibility controls the reservation button, and it
            // must be a View visibility constant.
            this.reservationButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMoreInfosButtonVisibility);
        }
        // Only 0x2 attaches the listener. A pass triggered only by setViewModel (0x1) skips this,
        // which is enough because the listener stays attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.reservationButton.setOnClickListener(reservationButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model current at click time, so clicks after setViewModel go to the new
        // object.
        com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            // Passes the clicked view and the poster image view to the view model.
            viewModel.onMoreInfosButtonClick(callbackArg_0, moviePoster);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
