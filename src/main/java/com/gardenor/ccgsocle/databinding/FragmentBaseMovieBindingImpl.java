/*
 * Binds the movie screen by fanning one BaseMovieFragmentVM out to eight included layouts and the
 * alert button. setViewModel and whole-object change callbacks set dirty bits and request a
 * rebind; executeBindings then reads every sub view model and the link visibility in one pass,
 * pushes them to the includes, and runs each include's own pending bindings in layout order.
 * invalidateAll, hasPendingBindings and setLifecycleOwner repeat the same walk over all eight
 * includes, so adding an include means touching each of them.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the movie screen: each part (header, certificate, tags, showtimes, synopsis, ratings,
 * exhibitor comment, external link) is an included layout fed from BaseMovieFragmentVM; the release
 * alert button gets the view model's click listener. The banner and the progress bar are driven by the
 * fragment.
 */
public class FragmentBaseMovieBindingImpl extends FragmentBaseMovieBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 the FrameLayout, 1 the LinearLayout, 2 to 4 and 6 to 10 the eight
        // includes, 5 the alert button, 11 the banner, 12 the progress bar; the include indexes
        // skip 5 because that slot is the alert button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_movie_header", "view_movie_certificate", "view_movie_tags", "view_movie_showtimes", "view_movie_synopsis", "view_movie_note_container", "view_exhibitor_comment", "view_movie_allocine_link"},
            new int[] {2, 3, 4, 6, 7, 8, 9, 10},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_header, com.gardenor.ccgsocle.R.layout.view_movie_certificate, com.gardenor.ccgsocle.R.layout.view_movie_tags, com.gardenor.ccgsocle.R.layout.view_movie_showtimes, com.gardenor.ccgsocle.R.layout.view_movie_synopsis, com.gardenor.ccgsocle.R.layout.view_movie_note_container, com.gardenor.ccgsocle.R.layout.view_exhibitor_comment, com.gardenor.ccgsocle.R.layout.view_movie_allocine_link});
        // Banner and progress bar have no binding expressions, so they are found by R.id and
        // placed in slots 11 and 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.banner, 11);
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.progress_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieHeaderBinding viewMovieHeader;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieCertificateBinding viewMovieCertificate;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieTagsBinding viewMovieTags;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBinding movieShowtimesSection;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieSynopsisBinding viewMovieSynopsis;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieNoteContainerBinding viewMovieNoteContainer;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewExhibitorCommentBinding exhibitorCommentSection;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieAllocineLinkBinding viewMovieAllocineLink;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBaseMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array once, following the slot plan declared in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBaseMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model; slots 5, 11 and 12 go to the public view fields
        // of the base class.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.AlertButton) bindings[5]
            , (com.gardenor.core.ads.smart.views.EasySASBannerView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewMovieHeader = (com.gardenor.ccgsocle.databinding.ViewMovieHeaderBinding) bindings[2];
        setContainedBinding(this.viewMovieHeader);
        this.viewMovieCertificate = (com.gardenor.ccgsocle.databinding.ViewMovieCertificateBinding) bindings[3];
        setContainedBinding(this.viewMovieCertificate);
        this.viewMovieTags = (com.gardenor.ccgsocle.databinding.ViewMovieTagsBinding) bindings[4];
        setContainedBinding(this.viewMovieTags);
        // The alert button carries a binding expression, so it had a marker for mapBindings that
        // is no longer needed.
        this.alertButton.setTag(null);
        this.movieShowtimesSection = (com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBinding) bindings[6];
        setContainedBinding(this.movieShowtimesSection);
        this.viewMovieSynopsis = (com.gardenor.ccgsocle.databinding.ViewMovieSynopsisBinding) bindings[7];
        setContainedBinding(this.viewMovieSynopsis);
        this.viewMovieNoteContainer = (com.gardenor.ccgsocle.databinding.ViewMovieNoteContainerBinding) bindings[8];
        setContainedBinding(this.viewMovieNoteContainer);
        this.exhibitorCommentSection = (com.gardenor.ccgsocle.databinding.ViewExhibitorCommentBinding) bindings[9];
        setContainedBinding(this.exhibitorCommentSection);
        this.viewMovieAllocineLink = (com.gardenor.ccgsocle.databinding.ViewMovieAllocineLinkBinding) bindings[10];
        setContainedBinding(this.viewMovieAllocineLink);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes values to every include and to the alert
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces every branch of executeBindings, since it tests against the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        viewMovieHeader.invalidateAll();
        viewMovieCertificate.invalidateAll();
        viewMovieTags.invalidateAll();
        movieShowtimesSection.invalidateAll();
        viewMovieSynopsis.invalidateAll();
        viewMovieNoteContainer.invalidateAll();
        exhibitorCommentSection.invalidateAll();
        viewMovieAllocineLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole screen report pending, checked in the same
        // order the includes are bound.
        if (viewMovieHeader.hasPendingBindings()) {
            return true;
        }
        if (viewMovieCertificate.hasPendingBindings()) {
            return true;
        }
        if (viewMovieTags.hasPendingBindings()) {
            return true;
        }
        if (movieShowtimesSection.hasPendingBindings()) {
            return true;
        }
        if (viewMovieSynopsis.hasPendingBindings()) {
            return true;
        }
        if (viewMovieNoteContainer.hasPendingBindings()) {
            return true;
        }
        if (exhibitorCommentSection.hasPendingBindings()) {
            return true;
        }
        if (viewMovieAllocineLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the only one this layout declares; any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM ViewModel) {
        // Swaps observation from the old view model to the new one on slot 0, so its whole-object
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner so LiveData observed inside any section follows the
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewMovieHeader.setLifecycleOwner(lifecycleOwner);
        viewMovieCertificate.setLifecycleOwner(lifecycleOwner);
        viewMovieTags.setLifecycleOwner(lifecycleOwner);
        movieShowtimesSection.setLifecycleOwner(lifecycleOwner);
        viewMovieSynopsis.setLifecycleOwner(lifecycleOwner);
        viewMovieNoteContainer.setLifecycleOwner(lifecycleOwner);
        exhibitorCommentSection.setLifecycleOwner(lifecycleOwner);
        viewMovieAllocineLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM ViewModel, int fieldId) {
        // Only a whole-object change rebinds; if the view model replaces a sub view model, such as
        // the header one, and notifies just that property, the include keeps the old one until a
        // change is reported for BR._all.
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock so a setter racing this pass marks work for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM viewModel = mViewModel;
        // These defaults are what the includes receive when viewModel is null: every sub view
        // model is null and the visibility stays 0, which is View.VISIBLE, so the link block shows
        // empty rather than hiding.
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM viewModelMovieHeaderVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM viewModelMovieCertificateVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM viewModelMovieTagsVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.MovieShowtimeSectionVM viewModelMovieShowtimeSectionVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM viewModelMovieNotesContainerVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM viewModelMovieACLinkVM = null;
        int viewModelACLinkVisibility = 0;
        com.gardenor.ccgsocle.views.base.AlertButton.OnClickListener viewModelAlertButtonClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // All getters are read in one pass so every section is fed from the same state of
                // the view model.
                if (viewModel != null) {
                    // read viewModel.getMovieHeaderVM()
                    viewModelMovieHeaderVM = viewModel.getMovieHeaderVM();
                    // read viewModel.getMovieCertificateVM()
                    viewModelMovieCertificateVM = viewModel.getMovieCertificateVM();
                    // read viewModel.getMovieTagsVM()
                    viewModelMovieTagsVM = viewModel.getMovieTagsVM();
                    // read viewModel.getMovieShowtimeSectionVM()
                    viewModelMovieShowtimeSectionVM = viewModel.getMovieShowtimeSectionVM();
                    // read viewModel.getMovieNotesContainerVM()
                    viewModelMovieNotesContainerVM = viewModel.getMovieNotesContainerVM();
                    // read viewModel.getMovieACLinkVM()
                    viewModelMovieACLinkVM = viewModel.getMovieACLinkVM();
                    // read viewModel.getACLinkVisibility()
                    viewModelACLinkVisibility = viewModel.getACLinkVisibility();
                    // read viewModel.getAlertButtonClickListener()
                    viewModelAlertButtonClickListener = viewModel.getAlertButtonClickListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.viewMovieHeader.setViewModel(viewModelMovieHeaderVM);
            this.viewMovieCertificate.setViewModel(viewModelMovieCertificateVM);
            this.viewMovieTags.setViewModel(viewModelMovieTagsVM);
            this.movieShowtimesSection.setViewModel(viewModelMovieShowtimeSectionVM);
            // The synopsis and exhibitor comment includes take the whole BaseMovieFragmentVM, not
            // a sub view model.
            this.viewMovieSynopsis.setViewModel(viewModel);
            this.viewMovieNoteContainer.setViewModel(viewModelMovieNotesContainerVM);
            this.exhibitorCommentSection.setViewModel(viewModel);
            // Visibility is applied to the include's root before its view model; for example
            // getACLinkVisibility returning View.GONE (8) collapses the whole link block.
            this.viewMovieAllocineLink.getRoot().setVisibility(viewModelACLinkVisibility);
            this.viewMovieAllocineLink.setViewModel(viewModelMovieACLinkVM);
            // The listener goes through BindingAdapters.onAlertButtonClick instead of a direct
            // setter; a null listener is passed when viewModel is null.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.onAlertButtonClick(this.alertButton, viewModelAlertButtonClickListener);
        }
        // Children bind only after all their view models are set, each in layout order.
        executeBindingsOn(viewMovieHeader);
        executeBindingsOn(viewMovieCertificate);
        executeBindingsOn(viewMovieTags);
        executeBindingsOn(movieShowtimesSection);
        executeBindingsOn(viewMovieSynopsis);
        executeBindingsOn(viewMovieNoteContainer);
        executeBindingsOn(exhibitorCommentSection);
        executeBindingsOn(viewMovieAllocineLink);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
