/*
 * Gives typed access to the fragment_login layout. The static inflate and bind methods create a
 * FragmentLoginBinding from a LayoutInflater or from an existing root view. The binding exposes
 * the two text fields, the two buttons, the progress bar and the bound LoginFragmentVM. The
 * subclass hands the five views to the constructor and stores mViewModel in setViewModel, which
 * getViewModel then returns.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Base type for the fragment_login layout. It holds the view references and the bound
 * LoginFragmentVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton createAccountButton;

  @NonNull
  public final IconedEditText emailEdittext;

  @NonNull
  public final RoundedButton loginButton;

  @NonNull
  public final IconedEditText passwordEdittext;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Nullable
  protected LoginFragmentVM mViewModel;

  /**
   * The five views arrive already found in the inflated tree, in the same order as the fields
   * above; the local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedButton createAccountButton, IconedEditText emailEdittext, RoundedButton loginButton, IconedEditText passwordEdittext, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.emailEdittext = emailEdittext;
    this.loginButton = loginButton;
    this.passwordEdittext = passwordEdittext;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable LoginFragmentVM viewModel);

  @Nullable
  public LoginFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default DataBindingComponent from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; when true and root is
    // non-null, the tree is added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the returned root still has to be added to
    // a container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Delegates to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_login; the cast relies on a
    // binding of this type being returned.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
