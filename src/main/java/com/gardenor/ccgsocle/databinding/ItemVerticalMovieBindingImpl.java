/*
 * Binds a vertical movie-card view model to a clickable layout holding a poster, a title and a
 * styled subtitle. Changes set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears the bits, reads the title, subtitle, subtitle visibility and
 * poster URL once, and applies them. A click listener is attached to the whole root on passes
 * carrying the invalidateAll bit, and clicks are forwarded through _internalCallbackOnClick to
 * whichever view model is set at that moment.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVerticalMovieBindingImpl extends ItemVerticalMovieBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.gardenor.util.view.ForegroundLinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener rootClickListener;

    public ItemVerticalMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root layout, 1 the poster, 2 the title, 3 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVerticalMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are handed to the superclass as poster, subtitle (slot 3) and title (slot 2).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.rootLayout = (com.gardenor.util.view.ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moviePoster.setTag(null);
        this.movieSubtitle.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The resulting 0x2 bit makes the first pass fill the views and also attach the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 covers both the view refresh (0x3 mask) and the listener
                // attachment (0x2 mask).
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
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM ViewModel) {
        // Observes the new view model at local field 0; the click path needs no re-registration
        // because it reads mViewModel lazily.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM ViewModel, int fieldId) {
        // Only field id 0, all properties changed, marks the card dirty; other ids return false.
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
        // Reading and clearing in one locked step keeps changes made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisibility = 0;
        java.lang.String viewModelPosterUrl = null;
        android.text.Spanned viewModelSubtitleAndroidContentContextJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null view model, the texts and URL stay null and the subtitle visibility
                // stays 0, so the subtitle is visible but empty.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitleVisibility
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.subtitle(context)
                    viewModelSubtitleAndroidContentContextJavaLangObjectNull = viewModel.getSubtitle(getRoot().getContext());
                }
        }
        // The listener goes on the whole root, so a tap anywhere on the card is forwarded; this
        // happens only on invalidateAll passes, since the listener never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            // setSpannedText is the app's adapter for the Spanned subtitle, and the visibility is
            // applied after it.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.movieSubtitle, viewModelSubtitleAndroidContentContextJavaLangObjectNull);
            this.movieSubtitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Takes the view model current at click time, so taps always reach the latest one set.
        com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps while no view model is bound are ignored.
        if (viewModelJavaLangObjectNull) {



            // Forwards the tapped view and the poster image view to the view model's onClick.
            viewModel.onClick(callbackArg_0, moviePoster);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
