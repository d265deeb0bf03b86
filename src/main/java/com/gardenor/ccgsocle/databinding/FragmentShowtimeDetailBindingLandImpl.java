/*
 * Binds a ShowtimeFragmentVM to a showtime detail layout that, unlike the one
 * FragmentShowtimeDetailBindingImpl binds, has a guideline and a certificate text view. The
 * certificate appears as text from getCertificateOrWarning, and the purchase button gets only its
 * click listener, with no text or enabled state set here. setViewModel and model change
 * notifications set bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears both bits,
 * rereads model values when either is set, and attaches listeners only for 0x2. Clicks return
 * through _internalCallbackOnClick, which calls the model with the root view's context.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class FragmentShowtimeDetailBindingLandImpl extends FragmentShowtimeDetailBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expressions take slots 13 to 16. Slot 13 is the guideline, so
     * the image views sit one slot higher than in FragmentShowtimeDetailBindingImpl.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_ver_middle, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.imageView3, 16);
    }
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x2. Bit 0x1
     * marks a model change and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source ids carried by the listeners: mCallback40 is 1 (purchase), 41 is 2 (calendar), 42 is
     * 3 (directions), 43 is 4 (share), and 44 is 5 (Facebook share).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public FragmentShowtimeDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots, indices 0 to 16, cover the 13 bound views plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShowtimeDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every base view field gets a view here, including the guideline from slot 13 and
        // tvCertificate from slot 7. The 1 is the number of observed fields: slot 0, for the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[9]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[10]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[8]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            );
        // Tags are set to null on the bound views once mapBindings has located them; the guideline
        // and the three id-only image views are not touched.
        this.baseContent.setTag(null);
        this.btAddToCalendar.setTag(null);
        this.btDirections.setTag(null);
        this.btPurchase.setTag(null);
        this.btShare.setTag(null);
        this.btShareFacebook.setTag(null);
        this.date.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.theaterName.setTag(null);
        this.tvAmenities.setTag(null);
        this.tvCertificate.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        mCallback42 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 5);
        mCallback41 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // Queues the first pass with bit 0x2, so listeners and values are applied together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment that also clears bit 0x1; 0x2 by itself still passes the 0x3
                // check, so all values are reread.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is waiting for executeBindings.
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
            // Any id other than 1 is not a variable of this binding and returns false without side
            // effects.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM ViewModel) {
        // Registers the new model in observed slot 0 in place of the previous one, so only the
        // current model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only 0x1 means the next pass does not reattach the listeners, which read
            // mViewModel at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed field; other slot ids return false.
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
        // A change reported for a single field id other than 0 sets no bit and returns false, so
        // no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step lets a change made during this pass
        // queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults are written: null text and poster URL, and 0 for the
        // Facebook button's visibility, which is View.VISIBLE.
        java.lang.String viewModelConcatenatedAmenities = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStartAndEndTimeGetRootGetContext = null;
        java.lang.String viewModelTheatreName = null;
        java.lang.String viewModelCertificateOrWarning = null;
        int viewModelFacebookBtVisibilityGetRootGetContext = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;

        // For example, after invalidateAll the flags are 0x2. Since 0x2 & 0x3 is non-zero, values
        // are reread here; since 0x2 & 0x2 is non-zero, listeners are attached below.
        if ((dirtyFlags & 0x3L) != 0) {





                if (viewModel != null) {
                    // read viewModel.getConcatenatedAmenities()
                    viewModelConcatenatedAmenities = viewModel.getConcatenatedAmenities();
                    // read viewModel.getCertificateOrWarning()
                    viewModelCertificateOrWarning = viewModel.getCertificateOrWarning();
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getDate()
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getStartAndEndTime(getRoot().getContext())
                    viewModelStartAndEndTimeGetRootGetContext = viewModel.getStartAndEndTime(getRoot().getContext());
                    // read viewModel.getTheatreName()
                    viewModelTheatreName = viewModel.getTheatreName();
                    // read viewModel.getFacebookBtVisibility(getRoot().getContext())
                    viewModelFacebookBtVisibilityGetRootGetContext = viewModel.getFacebookBtVisibility(getRoot().getContext());
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Only a full rebind attaches listeners; the listener objects are final and never
        // replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btAddToCalendar.setOnClickListener(mCallback41);
            this.btDirections.setOnClickListener(mCallback42);
            // btPurchase gets its click listener here; nothing in this class writes its text or
            // enabled state.
            this.btPurchase.setOnClickListener(mCallback40);
            this.btShare.setOnClickListener(mCallback43);
            this.btShareFacebook.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btShareFacebook.setVisibility(viewModelFacebookBtVisibilityGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theaterName, viewModelTheatreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmenities, viewModelConcatenatedAmenities);
            // The certificate is bound as text from getCertificateOrWarning rather than as an
            // image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCertificate, viewModelCertificateOrWarning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelStartAndEndTimeGetRootGetContext);
        }
    }
    /**
     * Routes each click by source id to the matching model method, passing the root view's
     * context.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
            // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;



        // A source id that matches no case does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onClickPurchaseTicket(getRoot().getContext())
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel was copied to a local before the switch, so a null model means the
                // click is dropped.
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
