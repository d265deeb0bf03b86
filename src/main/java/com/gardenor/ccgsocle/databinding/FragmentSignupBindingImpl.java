/*
 * Keeps the sign-up form's text fields, focus listeners and validate button in step with a
 * SignupFragmentVM view model. Setting the view model or invalidating sets bits in mDirtyFlags and
 * asks for a rebind. Later, executeBindings takes and clears those bits under the object lock,
 * reads each field's text, text watcher and focus listener from the view model, and hands them to
 * BindingAdapters. The view model is also observed in registration slot 0, so its change
 * notifications reach onFieldChange and mark the binding dirty again. A click on the validate
 * button comes back through _internalCallbackOnClick to the view model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class FragmentSignupBindingImpl extends FragmentSignupBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar is the only view found by id, and it lands in slot 8 of the bindings
        // array; the other slots are filled from views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback60;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the root ScrollView at 0, the six edit texts at 1 to 6,
        // the validate button at 7 and the progress bar at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching the single registration slot 0 used for
        // the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[4]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[6]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[3]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[2]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[1]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[7]
            );
        // Clearing the tags removes the binding markers the layout put on these views, now that
        // they have been mapped.
        this.confirmEmailEdittext.setTag(null);
        this.confirmPasswordEdittext.setTag(null);
        this.emailEdittext.setTag(null);
        this.firstnameEdittext.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdittext.setTag(null);
        this.passwordEdittext.setTag(null);
        this.validateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The click callback is created just above, before this call, so the field is already set
        // when a binding pass reads it. Setting 0x2 makes the first pass bind everything,
        // including the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x2 already selects every
                // binding step that 0x1 does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout declares. For any other id nothing is stored,
        // and false tells the caller this binding does not own that variable.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM ViewModel) {
        // Registering in slot 0 replaces whatever object was observed there, so change
        // notifications now come from this view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass rebinds text, watchers and focus listeners but
            // does not reinstall the button click listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the slot setViewModel registered the view model in. No other slot is used,
            // so any other id falls through to false.
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the binding dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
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
        // Copying and zeroing the flags under the lock means a change arriving while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same object.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM viewModel = mViewModel;
        android.view.View.OnFocusChangeListener viewModelConfirmEmailOnFocusChangeViewviewConfirmEmailOnFocusChange = null;
        android.text.TextWatcher viewModelConfirmEmailTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelPasswordOnFocusChangeViewviewPasswordOnFocusChange = null;
        java.lang.String viewModelConfirmEmail = null;
        java.lang.String viewModelName = null;
        android.view.View.OnFocusChangeListener viewModelEmailOnFocusChangeViewviewEmailOnFocusChange = null;
        android.view.View.OnFocusChangeListener viewModelConfirmPasswordOnFocusChangeViewviewConfirmPasswordOnFocusChange = null;
        android.text.TextWatcher viewModelEmailTextWatcher = null;
        android.text.TextWatcher viewModelPasswordTextWatcher = null;
        java.lang.String viewModelConfirmPassword = null;
        android.text.TextWatcher viewModelNameTextWatcher = null;
        java.lang.String viewModelFirstName = null;
        android.text.TextWatcher viewModelConfirmPasswordTextWatcher = null;
        java.lang.String viewModelEmail = null;
        android.text.TextWatcher viewModelFirstNameTextWatcher = null;
        java.lang.String viewModelPassword = null;

        // Either bit selects this step. With a null view model every local stays null, and those
        // nulls are passed on to BindingAdapters below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // Each focus-listener getter takes the edit text it is for. The first-name and
                    // name fields get no focus listener at all.
                    viewModelPasswordOnFocusChangeViewviewPasswordOnFocusChange = viewModel.getPasswordOnFocusChangeListener(passwordEdittext);
                    viewModelConfirmEmailOnFocusChangeViewviewConfirmEmailOnFocusChange = viewModel.getConfirmEmailOnFocusChangeListener(confirmEmailEdittext);
                    viewModelNameTextWatcher = viewModel.getNameTextWatcher();
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                    viewModelConfirmPasswordOnFocusChangeViewviewConfirmPasswordOnFocusChange = viewModel.getConfirmPasswordOnFocusChangeListener(confirmPasswordEdittext);
                    viewModelFirstNameTextWatcher = viewModel.getFirstNameTextWatcher();
                    // read viewModel.firstname
                    viewModelFirstName = viewModel.getFirstName();
                    viewModelConfirmPasswordTextWatcher = viewModel.getConfirmPasswordTextWatcher();
                    // read viewModel.confirmEmail
                    viewModelConfirmEmail = viewModel.getConfirmEmail();
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    viewModelPasswordTextWatcher = viewModel.getPasswordTextWatcher();
                    viewModelConfirmEmailTextWatcher = viewModel.getConfirmEmailTextWatcher();
                    viewModelEmailOnFocusChangeViewviewEmailOnFocusChange = viewModel.getEmailOnFocusChangeListener(emailEdittext);
                    viewModelEmailTextWatcher = viewModel.getEmailTextWatcher();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
        }
        // For example, after setViewModel the flags are 0x1: 0x1 & 0x3 is nonzero, so this step
        // runs, but 0x1 & 0x2 is zero, so the click listener below is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.confirmEmailEdittext, viewModelConfirmEmailTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.confirmEmailEdittext, viewModelConfirmEmailOnFocusChangeViewviewConfirmEmailOnFocusChange);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.confirmEmailEdittext, viewModelConfirmEmail);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.confirmPasswordEdittext, viewModelConfirmPasswordTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.confirmPasswordEdittext, viewModelConfirmPasswordOnFocusChangeViewviewConfirmPasswordOnFocusChange);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.confirmPasswordEdittext, viewModelConfirmPassword);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.emailEdittext, viewModelEmailTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.emailEdittext, viewModelEmailOnFocusChangeViewviewEmailOnFocusChange);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.emailEdittext, viewModelEmail);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.firstnameEdittext, viewModelFirstNameTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.firstnameEdittext, viewModelFirstName);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.nameEdittext, viewModelNameTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.nameEdittext, viewModelName);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.passwordEdittext, viewModelPasswordTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.passwordEdittext, viewModelPasswordOnFocusChangeViewviewPasswordOnFocusChange);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.passwordEdittext, viewModelPassword);
        }
        // The click listener does not depend on the view model, so it is set only on a full
        // invalidation, such as the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.validateButton.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.AuthenticationVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback60, with id 1, is the only callback this
        // binding creates. A click that arrives before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The progress bar view from this layout is passed along with the click.
            viewModel.onValidateButtonClick(progressBar);
        }
    }

}
