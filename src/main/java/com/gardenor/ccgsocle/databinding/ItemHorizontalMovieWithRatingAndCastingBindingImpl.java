/*
 * Keeps a horizontal movie list item in step with a HorizontalMovieVM. The item has a poster, a
 * title, a certificate badge image and an included view_movie_details block. mDirtyFlags records
 * pending work: 0x1 means the nested details model changed, 0x2 means the item model was set or
 * changed, and 0x4 means full invalidation. executeBindings reads and clears the flags under the
 * lock, refreshes the badge, poster and title, passes the details model to the included binding
 * and then runs that binding. Clicks on movieInformations reach _internalCallbackOnClick through
 * mCallback52, which forwards the clicked view to the current view model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHorizontalMovieWithRatingAndCastingBindingImpl extends ItemHorizontalMovieWithRatingAndCastingBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 the poster, 2 the certificate image, 3 a
        // LinearLayout hosting the included view_movie_details (whose binding goes to slot 5), and
        // 4 the title.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"view_movie_details"},
            new int[] {5},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding mboundView31;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback52;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHorizontalMovieWithRatingAndCastingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalMovieWithRatingAndCastingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.gardenor.util.view.ForegroundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding) bindings[5];
        setContainedBinding(this.mboundView31);
        this.movieInformations.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The constructor ends with full invalidation so the first pass binds every view,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, and hasPendingBindings also counts its
        // pending work.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 sets anything; other ids return false, and a value of the wrong type
        // fails the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel) {
        // Registering at local id 1 drops observation of any earlier view model and watches the
        // new one before flagging 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included details binding uses the same one.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetDetailsViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetDetailsViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM ViewModelGetDetailsViewModel, int fieldId) {
        // Only fieldId 0 on the details model marks 0x1 and causes a rebind; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelTitle = null;
        int viewModelCertificateVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM viewModelDetailsViewModel = null;
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelCertificateImg = null;
        java.lang.String viewModelCertificatVoice = null;
        // Any dirty bit re-reads the details model, since a new item model may hold a different
        // one, and updateRegistration then moves observation to it or drops it when it is null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detailsViewModel
                    viewModelDetailsViewModel = viewModel.getDetailsViewModel();
                }
            updateRegistration(0, viewModelDetailsViewModel);


            // All badge, poster and title values come from the item model, so they are read only
            // for 0x2 or 0x4; a change only in the details model (0x1) leaves them at their
            // defaults and skips the block below.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel::posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel::title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel::certificateImg(getRoot().getContext())
                    viewModelCertificateImg = viewModel.getCertificateImg(getRoot().getContext());
                    // read viewModel::certificatVoice(getRoot().getContext())
                    viewModelCertificatVoice = viewModel.getCertificatVoice(getRoot().getContext());
                    // read viewModel::certificateVisibility
                    viewModelCertificateVisibility = viewModel.getCertificateVisibility();
            }
        }
        // This block runs before the nested setViewModel. With no view model, the badge gets a
        // null drawable and visibility 0, which is View.VISIBLE, and the poster and title get
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setDrawable(this.mboundView2, viewModelCertificateImg);
            this.mboundView2.setVisibility(viewModelCertificateVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            // The content description is set only when getBuildSdkInt() is at least 4; below that,
            // the badge keeps whatever description it had.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(viewModelCertificatVoice);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView31.setViewModel(viewModelDetailsViewModel);
        }
        // mCallback52 is fixed for the binding's life, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.movieInformations.setOnClickListener(mCallback52);
        }
        // The included binding is run now so the details model set above renders in this same
        // pass.
        executeBindingsOn(mboundView31);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;



        // The view model is read once into a local so the null check and the call see the same
        // object; with none set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
