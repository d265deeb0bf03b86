/*
 * Concrete binding that maps a MovieCertificateVM onto the warningTitle ImageView: drawable,
 * visibility and spoken content description. setViewModel or a whole-object change from the model
 * sets a dirty bit and requests a rebind. executeBindings then reads all three values with the
 * root's Context and applies them together. mDirtyFlags, guarded by the instance lock, connects
 * these steps.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;

public class ViewMovieCertificateBindingImpl extends ViewMovieCertificateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewMovieCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the LinearLayout root at index 0 and warningTitle at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMovieCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // The root is kept only so its binding tag can be cleared; no value is bound to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warningTitle.setTag(null);
        setRootTag(root);
        // The first bind runs before any model is set, using default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full rebind; executeBindings treats it the same as a model
                // change because both fall under mask 0x3.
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
        // Id 1 is the view model; other ids are rejected with false so a parent binding can try
        // another layout.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM ViewModel) {
        // Observes the new model at slot 0 and stops observing the old one, so only the current
        // model's changes trigger rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under property id 1, the same id that setVariable maps to the view
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM ViewModel, int fieldId) {
        // A whole-object notification marks the binding dirty and returns true; changes to single
        // named properties return false and leave the views as they are.
        if (fieldId == BR._all) {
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
            // The flags are read and cleared in one locked step so updates arriving during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM viewModel = mViewModel;
        java.lang.String viewModelGetCertificatVoiceGetRootContext = null;
        android.graphics.drawable.Drawable viewModelCertificateImgGetRootContext = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves visibility 0 (View.VISIBLE), a null drawable and a null
                // description, and these defaults are still applied below.
                if (viewModel != null) {
                    // read viewModel.getVisibility()
                    viewModelGetVisibility = viewModel.getVisibility();
                    // read viewModel.getCertificatVoice(getRoot().getContext())
                    viewModelGetCertificatVoiceGetRootContext = viewModel.getCertificatVoice(getRoot().getContext());
                    // read viewModel.getCertificateImg(getRoot().getContext())
                    viewModelCertificateImgGetRootContext = viewModel.getCertificateImg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable goes through the app's BindingAdapters.setDrawable rather than a direct
            // setter on the ImageView.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setDrawable(this.warningTitle, viewModelCertificateImgGetRootContext);
            this.warningTitle.setVisibility(viewModelGetVisibility);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.warningTitle.setContentDescription(viewModelGetCertificatVoiceGetRootContext);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
