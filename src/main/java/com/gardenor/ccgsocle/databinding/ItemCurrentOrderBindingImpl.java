/*
 * Binds a current-order card to a CurrentOrderVM. Title, date, hour, seats, theater, poster, alarm
 * checkbox state and a coloured time-remaining sticker are read from the view model, and four
 * buttons forward clicks back to it. Two sources are observed: the view model itself (local field
 * 0, dirty bit 0x1) and its mTimeRemainingForStubs LiveData (local field 1, dirty bit 0x2). Bit
 * 0x4 marks a full refresh, which also attaches the listeners. executeBindings splits its work by
 * bit, so a LiveData update rewrites only the sticker text.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCurrentOrderBindingImpl extends ItemCurrentOrderBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Binding for the separator view; it is present only when mapBindings filled slot 13.
     */
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewSeparatorBinding separatorBinding;
    @Nullable
    private final android.view.View.OnClickListener checkboxClickCallback;
    @Nullable
    private final android.view.View.OnClickListener electronicPassClickCallback;
    @Nullable
    private final android.view.View.OnClickListener shareClickCallback;
    @Nullable
    private final android.view.View.OnClickListener synchClickCallback;

    public ItemCurrentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the card, 1 the content layout, 13 the optional separator, and the
        // rest are the eleven views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCurrentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the view model and slot 1 for
        // the time-remaining LiveData.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[9]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[12]
            );
        this.checkbox.setTag(null);
        this.date.setTag(null);
        this.electronicPassButton.setTag(null);
        this.hour.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 13 is wrapped in its own ViewSeparatorBinding when present; an empty slot leaves
        // separatorBinding null rather than failing.
        this.separatorBinding = bindings[13] != null ? com.gardenor.ccgsocle.databinding.ViewSeparatorBinding.bind((android.view.View) bindings[13]) : null;
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.shareButton.setTag(null);
        this.synchButton.setTag(null);
        this.theater.setTag(null);
        this.timeRemainingSticker.setTag(null);
        setRootTag(root);
        // listeners
        checkboxClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // Together with checkboxClickCallback above, these source ids pair with the switch in
        // _internalCallbackOnClick: 1 synch, 2 checkbox, 3 share, 4 electronic pass. Only the ids
        // matter, not the order in which the wrappers are created.
        electronicPassClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        shareClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        synchClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh is 0x4 alone. Every block in executeBindings tests a mask
                // containing 0x4 (0x7, 0x5 or 0x4), so all values are reapplied and the listeners
                // reattached.
                mDirtyFlags = 0x4L;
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM ViewModel) {
        // Observes the new view model under local field 0. The LiveData under field 1 is
        // re-registered later, in executeBindings, once the view model has been read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every view-model value and fetch the LiveData
            // again, without reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the view model and 1 is the time-remaining LiveData, matching the ids
        // given to updateRegistration and updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM) object, fieldId);
            case 1 :
                return onChangeViewModelMTimeRemainingForStubs((com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM.TimeLeftMutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 marks the whole view model dirty; other ids return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMTimeRemainingForStubs(com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM.TimeLeftMutableLiveData MTimeRemainingForStubs, int fieldId) {
        switch (fieldId) {
            // A LiveData change arriving with field id 0 sets only bit 0x2, so the next pass
            // refreshes the sticker text without rereading the other values.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock; bits set during this pass by a
            // LiveData update or by setViewModel survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel or the LiveData is null: visibility 0
        // (View.VISIBLE), color 0, an unchecked checkbox and null texts.
        java.lang.String viewModelHour = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelStickerDescription = null;
        java.lang.String viewModelDateContentDescription = null;
        int viewModelStickerColor = 0;
        java.lang.String viewModelMTimeRemainingForStubs = null;
        java.lang.String viewModelDate = null;
        int viewModelTheaterNameVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSeatsCountAndVersion = null;
        com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM viewModel = mViewModel;
        java.lang.String viewModelTheaterName = null;
        int viewModelSynchButtonVisibility = 0;
        boolean viewModelIsAlarmedAlreadySet = false;
        com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM.TimeLeftMutableLiveData mTimeRemainingForStubs = null;

        // Example: a LiveData update leaves dirtyFlags at 0x2. Since 0x2 & 0x7 is nonzero, this
        // block runs; since 0x2 & 0x5 is zero, the view-model getters are skipped, and below only
        // the sticker text is set.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0) {

                        // The alarm check receives the poster view, as onCheckboxClicked does in
                        // the click path.
                        if (viewModel != null) {
                            // read viewModel.hour
                            viewModelHour = viewModel.getHour();
                            // read viewModel.posterUrl
                            viewModelPosterUrl = viewModel.getPosterUrl();
                            // read viewModel.stickerDescription
                            viewModelStickerDescription = viewModel.getStickerDescription();
                            // read viewModel.dateContentDescription
                            viewModelDateContentDescription = viewModel.getDateContentDescription();
                            // read viewModel.getStickerColor(getRoot().getContext())
                            viewModelStickerColor = viewModel.getStickerColor(getRoot().getContext());
                            // read viewModel.date
                            viewModelDate = viewModel.getDate();
                            // read viewModel.theaterNameVisibility
                            viewModelTheaterNameVisibility = viewModel.getTheaterNameVisibility();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.getSeatsCountAndVersion(getRoot().getContext())
                            viewModelSeatsCountAndVersion = viewModel.getSeatsCountAndVersion(getRoot().getContext());
                            // read viewModel.theaterName
                            viewModelTheaterName = viewModel.getTheaterName();
                            // read viewModel.synchButtonVisibility
                            viewModelSynchButtonVisibility = viewModel.getSynchButtonVisibility();
                            // read viewModel.isAlarmedAlreadySet(moviePoster)
                            viewModelIsAlarmedAlreadySet = viewModel.isAlarmedAlreadySet(moviePoster);
                        }
                }


                // The LiveData reference is fetched again on every pass that reaches here, so
                // after a new view model is set, the observer moves to that model's LiveData.
                if (viewModel != null) {
                    // read viewModel.mTimeRemainingForStubs
                    mTimeRemainingForStubs = viewModel.getMTimeRemainingForStubs();
                }
                // Registers field 1 on the current LiveData and drops the observer on any previous
                // one; with no view model, null is passed and only the old registration is
                // removed.
                updateLiveDataRegistration(1, mTimeRemainingForStubs);


                if (mTimeRemainingForStubs != null) {
                    // read mTimeRemainingForStubs.getValue()
                    viewModelMTimeRemainingForStubs = mTimeRemainingForStubs.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsAlarmedAlreadySet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeatsCountAndVersion);
            this.synchButton.setVisibility(viewModelSynchButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheaterName);
            this.theater.setVisibility(viewModelTheaterNameVisibility);
            // The sticker color int is wrapped as a ColorDrawable background; with no view model,
            // color 0 gives a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeRemainingSticker, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStickerColor));
            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.date.setContentDescription(viewModelDateContentDescription);
                this.timeRemainingSticker.setContentDescription(viewModelStickerDescription);
            }
        }
        // Listeners are attached only on a full refresh, since they look up the view model at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkbox.setOnClickListener(checkboxClickCallback);
            this.electronicPassButton.setOnClickListener(electronicPassClickCallback);
            this.shareButton.setOnClickListener(shareClickCallback);
            this.synchButton.setOnClickListener(synchClickCallback);
        }
        // The sticker text uses mask 0x7, so it is rewritten on a full refresh, a view-model
        // change and a LiveData update alike. It is null when no LiveData is reachable.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRemainingSticker, viewModelMTimeRemainingForStubs);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM viewModel = mViewModel;



        // viewModel is captured once above, so a concurrent setViewModel cannot null it mid-call,
        // and any click without a view model is ignored. Case 1 calls onSynchButtonClick without
        // the clicked view, and case 2 also passes moviePoster.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCheckboxClicked(callbackArg_0, moviePoster);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onElectronicPassButtonClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareButtonClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSynchButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mTimeRemainingForStubs
        flag 2 (0x4L): null
    flag mapping end*/
}
