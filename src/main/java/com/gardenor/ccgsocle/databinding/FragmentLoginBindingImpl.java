/*
 * Binds the login fragment layout to a LoginFragmentVM. The email and password fields take their
 * text and text watchers from the view model, and three clickable views send their clicks to it.
 * The view model is observed as local field 0. A change to it, or a call to invalidateAll, sets
 * bits in mDirtyFlags and schedules executeBindings, which copies the current values into the
 * views. The click listeners are created once in the constructor, each with its own source id. All
 * of them feed _internalCallbackOnClick, which uses that id to choose the view model method to
 * call.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included data-binding layouts; only the progress bar is looked up by id,
        // into slot 8, while the other views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView passwordForgottenLabel;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewSeparatorBinding separatorBinding;
    @Nullable
    private final android.view.View.OnClickListener createAccountClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener passwordForgottenClickListener;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are: 0 scroll view, 1 email field, 2 password field, 3 login button, 4
        // forgotten-password label, 5 footer, 6 create-account button, 7 separator, 8 progress
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, which here is only the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[6]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[3]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.createAccountButton.setTag(null);
        this.emailEdittext.setTag(null);
        this.loginButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.passwordForgottenLabel = (com.gardenor.util.view.font.FontTextView) bindings[4];
        this.passwordForgottenLabel.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        // The separator is bound through plain view binding and is nullable, so it is bound only
        // when its view exists in the layout.
        this.separatorBinding = bindings[7] != null ? com.gardenor.ccgsocle.databinding.ViewSeparatorBinding.bind((android.view.View) bindings[7]) : null;
        this.passwordEdittext.setTag(null);
        setRootTag(root);
        // listeners
        createAccountClickListener = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        loginClickListener = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        passwordForgottenClickListener = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the listeners and any view model values are applied on the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable, and it is the only bit that attaches the click
                // listeners; because 0x2 & 0x3 is nonzero, it also re-reads the view model.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM ViewModel) {
        // Observes the new view model as local field 0 in place of the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the viewModel variable id, as in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            // Any change on the view model sets 0x1, which re-reads all four values in
            // executeBindings but leaves the click listeners as they are, because 0x1 & 0x2 == 0.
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
        // Flags are read and reset under the lock, so a change during this pass schedules another
        // rebind rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        android.text.TextWatcher viewModelPasswordTextWatcher = null;
        java.lang.String viewModelPassword = null;
        android.text.TextWatcher viewModelLoginTextWatcher = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the four values stay null, so both fields get null text
                // and null watchers are passed on.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.passwordTextWatcher
                    viewModelPasswordTextWatcher = viewModel.getPasswordTextWatcher();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // read viewModel.loginTextWatcher
                    viewModelLoginTextWatcher = viewModel.getLoginTextWatcher();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners do not depend on the view model, so they are set only on a full
            // invalidation, which the constructor performs once.
            this.createAccountButton.setOnClickListener(createAccountClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.passwordForgottenLabel.setOnClickListener(passwordForgottenClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Email text pairs with loginTextWatcher and password text with passwordTextWatcher;
            // each watcher is handed to BindingAdapters.addTextChangedListener after its field's
            // text is set.
            this.emailEdittext.setText(viewModelEmail);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.emailEdittext, viewModelLoginTextWatcher);
            this.passwordEdittext.setText(viewModelPassword);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.passwordEdittext, viewModelPasswordTextWatcher);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    // Sign-up receives the root view's context, as the forgotten-password action
                    // does.
                    viewModel.onSignupButtonClick(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.AuthenticationVM viewModel = mViewModel;



                // The local is typed as AuthenticationVM, so this call goes through that type's
                // onValidateButtonClick.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Login is the only action that receives a view rather than a context: the
                    // progress bar bound from slot 8.
                    viewModel.onValidateButtonClick(this.progressBar);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPasswordForgottenClick(getRoot().getContext());
                }
                break;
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
