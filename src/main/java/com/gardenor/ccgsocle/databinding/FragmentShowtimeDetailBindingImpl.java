/*
 * Binds a ShowtimeFragmentVM to the showtime detail views: movie title, poster, date, time,
 * theatre name, amenities, a certificate image, and five buttons for purchase, calendar,
 * directions, share and Facebook share. setViewModel stores the model, observes it in slot 0 and
 * sets bit 0x1 of mDirtyFlags; invalidateAll sets bit 0x2; onChangeViewModel sets 0x1 again when
 * the model reports a change. executeBindings takes and clears those bits, rereads every model
 * value when either bit is set, and attaches the click listeners only when 0x2 is set. Clicks come
 * back through _internalCallbackOnClick, which calls the matching model method with the root
 * view's context.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class FragmentShowtimeDetailBindingImpl extends FragmentShowtimeDetailBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions; they take binding slots 13 to 15, after slots
     * 0 to 12 of the bound views, and are only handed to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.imageView3, 15);
    }
    /**
     * Bit 0x1 means the view model or its data changed, and bit 0x2 means a full rebind including
     * listeners. The constructor's invalidateAll replaces this all-ones start value with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor. The number in the field name is not that id: mCallback27 carries id 1 and is
     * set on btPurchase, and mCallback28 carries id 2 for btAddToCalendar.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentShowtimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, indices 0 to 15, from the view tree, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShowtimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single slot 0 used by
        // updateRegistration. This layout has no guideline and no certificate text view, so those
        // two base fields receive null here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[9]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[10]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[8]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) null
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            );
        // Each bound view's tag is set to null once mapBindings has located it.
        this.baseContent.setTag(null);
        this.btAddToCalendar.setTag(null);
        this.btDirections.setTag(null);
        this.btPurchase.setTag(null);
        this.btShare.setTag(null);
        this.btShareFacebook.setTag(null);
        this.date.setTag(null);
        // The certificate image view at slot 7 has no field in the base class, so this class keeps
        // its own reference to it.
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.theaterName.setTag(null);
        this.tvAmenities.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 5);
        // Schedules the first binding pass with the full-rebind bit, so values and listeners are
        // both applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also clears bit 0x1. Nothing is skipped,
                // because 0x2 alone still passes the 0x3 test in executeBindings, so all model
                // values are reread.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from either a model change or invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM) variable);
        }
        else {
            // Only variable id 1 is accepted; any other id leaves the binding unchanged and
            // returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM ViewModel) {
        // Moves the observer to the new model in slot 0, so that model's later change
        // notifications reach onFieldChange with localFieldId 0. A null model leaves that slot
        // unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is set, so the next pass rereads values but leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable id 1, the viewModel variable, as changed to observers of this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM ViewModel, int fieldId) {
        // 0: any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification for any field id other than 0 returns false and sets no bit, so it does
        // not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in effect when the model is null: text and drawable are null, the
        // purchase button is disabled, and both visibility values are 0, which is View.VISIBLE, so
        // the certificate image and the Facebook button show.
        java.lang.String viewModelConcatenatedAmenities = null;
        android.graphics.drawable.Drawable viewModelCertImgGetRootGetContext = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStartAndEndTimeGetRootGetContext = null;
        boolean viewModelPurchaseButtonEnabled = false;
        java.lang.String viewModelPurchaseButtonTextGetRootGetContext = null;
        java.lang.String viewModelTheatreName = null;
        int viewModelCertVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
        int viewModelFacebookBtVisibilityGetRootGetContext = 0;

        // For example, after setViewModel the flags are 0x1. Since 0x1 & 0x3 is non-zero, values
        // are read here; since 0x1 & 0x2 is zero, the listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model no getter is called, and the defaults above are written to the
                // views.
                if (viewModel != null) {
                    // read viewModel.getConcatenatedAmenities()
                    viewModelConcatenatedAmenities = viewModel.getConcatenatedAmenities();
                    // read viewModel.certImg(getRoot().getContext())
                    viewModelCertImgGetRootGetContext = viewModel.certImg(getRoot().getContext());
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getDate()
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getStartAndEndTime(getRoot().getContext())
                    viewModelStartAndEndTimeGetRootGetContext = viewModel.getStartAndEndTime(getRoot().getContext());
                    // read viewModel.getPurchaseButtonEnabled()
                    viewModelPurchaseButtonEnabled = viewModel.getPurchaseButtonEnabled();
                    // read viewModel.getCertVisibility()
                    viewModelCertVisibility = viewModel.getCertVisibility();
                    // read viewModel.getTheatreName()
                    viewModelTheatreName = viewModel.getTheatreName();
                    // read viewModel.getFacebookBtVisibility(getRoot().getContext())
                    viewModelFacebookBtVisibilityGetRootGetContext = viewModel.getFacebookBtVisibility(getRoot().getContext());
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getPurchaseButtonText(getRoot().getContext())
                    viewModelPurchaseButtonTextGetRootGetContext = viewModel.getPurchaseButtonText(getRoot().getContext());
                }
        }
        // Listeners are attached only on a full rebind, bit 0x2, since the same final listener
        // objects serve for the life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btAddToCalendar.setOnClickListener(mCallback28);
            this.btDirections.setOnClickListener(mCallback29);
            this.btPurchase.setOnClickListener(mCallback27);
            this.btShare.setOnClickListener(mCallback30);
            this.btShareFacebook.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The purchase button takes both its text and its enabled state from the model.
            this.btPurchase.setText(viewModelPurchaseButtonTextGetRootGetContext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEnabled(this.btPurchase, viewModelPurchaseButtonEnabled);
            this.btShareFacebook.setVisibility(viewModelFacebookBtVisibilityGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            // The certificate is shown as an image, with its visibility taken from
            // getCertVisibility.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setDrawable(this.mboundView7, viewModelCertImgGetRootGetContext);
            this.mboundView7.setVisibility(viewModelCertVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theaterName, viewModelTheatreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmenities, viewModelConcatenatedAmenities);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelStartAndEndTimeGetRootGetContext);
        }
    }
    /**
     * Receives clicks from the five listeners. The source id picks the model method, and each
     * method receives the root view's context.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
            // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;



        // An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onClickPurchaseTicket(getRoot().getContext())
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel was copied to a local before the switch, so if it is null the click
                // is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickPurchaseTicket(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // viewModel.onClickAddToCalendar(getRoot().getContext())
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickAddToCalendar(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // viewModel.onClickGetDirections(getRoot().getContext())
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickGetDirections(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // viewModel.onClickShare(getRoot().getContext())
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickShare(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // viewModel.onClickShareFacebook(getRoot().getContext())
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickShareFacebook(getRoot().getContext());
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
