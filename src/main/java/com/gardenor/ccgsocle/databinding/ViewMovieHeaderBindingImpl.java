/*
 * Shows a movie header (poster, title and trailer button) and forwards the header view model's
 * nested details view model to an included details-sheet binding. It observes two objects: the
 * header view model as local field 1 and its nested details view model as local field 0, marked by
 * dirty bits 0x2 and 0x1, with 0x4 for a full refresh. executeBindings re-reads the nested view
 * model whenever any bit is set and hands it to the child binding. It updates the header views
 * only for 0x2 or 0x4, then runs the child's pending bindings in the same pass. Invalidation,
 * pending checks and the lifecycle owner are all passed on to the child.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM;

public class ViewMovieHeaderBindingImpl extends ViewMovieHeaderBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the include of view_movie_details_fiche sits inside the view in slot
        // 3, the header RelativeLayout, and its binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3
            , new String[] {"view_movie_details_fiche"}
            , new int[] {5}
            , new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details_fiche});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsFicheBinding detailsFicheBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener trailerClickCallback;

    /**
     * All bits set so the binding starts pending; invalidateAll in the constructor narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewMovieHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMovieHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the nested details view model and 1 for the
        // header view model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
            );
        this.detailsFicheBinding = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsFicheBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.detailsFicheBinding);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.trailerButton.setTag(null);
        setRootTag(root);
        // listeners
        trailerClickCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh of this binding also invalidates the included one, so both redraw
                // completely.
                mDirtyFlags = 0x4L;
        }
        detailsFicheBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too.
        if (detailsFicheBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BaseMovieHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseMovieHeaderVM ViewModel) {
        // Slot 1 holds the header view model; slot 0 is for whatever details view model it
        // exposes, registered later in executeBindings.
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
        // Passed on so the included binding observes under the same lifecycle.
        detailsFicheBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailsVM((MovieDetailsWithCastingVM) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseMovieHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailsVM(MovieDetailsWithCastingVM ViewModelDetailsVM, int fieldId) {
        // A whole-object notification from the nested details view model sets 0x1, which only
        // makes executeBindings hand that view model to the child again; the header views are not
        // touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseMovieHeaderVM ViewModel, int fieldId) {
        // Only field id 0 from the header view model marks the binding dirty; other property ids
        // are ignored.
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
        int viewModelTrailerVisibility = 0;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelTitle = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM viewModelDetailsVM = null;
        BaseMovieHeaderVM viewModel = mViewModel;

        // Any bit, including 0x1 alone, re-reads the nested details view model, because a new
        // header view model or a full refresh may expose a different one.
        if ((dirtyFlags & 0x7L) != 0) {


            // For example, with dirtyFlags 0x1, 0x1 & 0x6 is 0, so poster, title and trailer
            // visibility stay unread and the header views below are left alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trailerVisibility
                        viewModelTrailerVisibility = viewModel.getTrailerVisibility();
                        // read viewModel.posterUrl
                        viewModelPosterUrl = viewModel.getPosterUrl();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }

                // With a null header view model, detailsVM stays null, so the child receives null
                // and the registration below drops the old observer.
                if (viewModel != null) {
                    // read viewModel.detailsVM
                    viewModelDetailsVM = viewModel.getDetailsVM();
                }
                // Moves the slot-0 observer onto the current details view model so that its
                // notifications set bit 0x1.
                updateRegistration(0, viewModelDetailsVM);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.detailsFicheBinding.setViewModel(viewModelDetailsVM);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            this.trailerButton.setVisibility(viewModelTrailerVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh (0x4), which the constructor triggers, so the trailer
            // listener with source id 1 is attached on the first pass and left in place
            // afterwards.
            this.trailerButton.setOnClickListener(trailerClickCallback);
        }
        // Runs the child's pending bindings now, so the details sheet updates in the same pass as
        // the header.
        executeBindingsOn(detailsFicheBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseMovieHeaderVM viewModel = mViewModel;



        // A click with no view model does nothing; sourceId and view are not consulted, since the
        // trailer listener is the only click source created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTrailerButtonClick(getRoot().getContext());
        }
    }
}
