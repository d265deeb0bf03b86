/*
 * Keeps a horizontal movie list item, made of a poster, a title and an included view_movie_details
 * block, in step with a HorizontalMovieVM. mDirtyFlags holds pending work as bits: 0x1 means the
 * nested details model changed, 0x2 means the item view model was set or changed, and 0x4 means
 * full invalidation. executeBindings takes and clears the bits under the lock, then updates only
 * the views those bits touch. The item model is observed at local field id 1 and its details model
 * at id 0, so property changes in either reach the flags through onFieldChange. Clicks on
 * movieInformations go through mCallback26 to the view model along with the clicked view.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHorizontalMovieWithCastingBindingImpl extends ItemHorizontalMovieWithCastingBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the LinearLayout at slot 2 includes view_movie_details, whose
        // binding lands in slot 4, and slots 0, 1 and 3 hold the root, the poster and the title
        // passed to the superclass fields.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"view_movie_details"},
            new int[] {4},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding mboundView21;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHorizontalMovieWithCastingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalMovieWithCastingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.gardenor.util.view.ForegroundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.movieInformations.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // This call comes last so the first pass sets the click listener, poster, title and
        // details view model all at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation is passed on to the included details binding, and hasPendingBindings also
        // checks that binding's pending work.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; other ids return false, and a value that is not a
        // HorizontalMovieVM fails the cast.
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
        // Observation at local id 1 switches to the new view model before the model is stored and
        // marked dirty with 0x2.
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
        // The lifecycle owner is passed on so the included details binding observes with the same
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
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
        // A change with fieldId 0 in the details model sets 0x1, which reruns only the nested
        // setViewModel; other ids are ignored.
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
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM viewModelDetailsViewModel = null;
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                // Any dirty bit re-reads the details model, which may differ after the item model
                // changes. updateRegistration then observes the new one, or stops observing when
                // it is null.
                if (viewModel != null) {
                    // read viewModel.detailsViewModel
                    viewModelDetailsViewModel = viewModel.getDetailsViewModel();
                }
            updateRegistration(0, viewModelDetailsViewModel);


            // The poster URL and title come only from the item model, so a details-only change
            // (0x1) leaves them unread; with no view model both stay null and are bound as null.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel::posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel::title
                    viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView21.setViewModel(viewModelDetailsViewModel);
        }
        // The same listener object lasts for the binding's whole life, so it is attached only on
        // full invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.movieInformations.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
        }
        // The included binding is run immediately so its new details model renders in this pass.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;



        // mViewModel is read once so the null check and the call use the same object. With no view
        // model the click is dropped; otherwise the clicked view is handed to onClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
