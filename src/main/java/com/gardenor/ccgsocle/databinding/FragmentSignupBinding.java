/*
 * Gives the signup screen typed access to its six IconedEditText inputs, the progress bar and the
 * validate button, plus a SignupFragmentVM slot. Instances are made by inflate from
 * R.layout.fragment_signup or by bind on an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements setViewModel and must store
 * mViewModel for getViewModel to return it.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Base type for the fragment_signup layout. It holds the view references and the bound
 * SignupFragmentVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  /**
   * This field sits beside emailEdittext, and confirmPasswordEdittext sits beside
   * passwordEdittext. This type never compares them, so any check that they match is outside it.
   */
  @NonNull
  public final IconedEditText confirmEmailEdittext;

  @NonNull
  public final IconedEditText confirmPasswordEdittext;

  @NonNull
  public final IconedEditText emailEdittext;

  @NonNull
  public final IconedEditText firstnameEdittext;

  @NonNull
  public final IconedEditText nameEdittext;

  @NonNull
  public final IconedEditText passwordEdittext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedButton validateButton;

  /**
   * Null until the subclass's setViewModel assigns it, and getViewModel returns the field
   * unchanged.
   */
  @Nullable
  protected SignupFragmentVM mViewModel;

  /**
   * The eight view arguments follow the base values in field order and are stored once.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, IconedEditText confirmEmailEdittext, IconedEditText confirmPasswordEdittext, IconedEditText emailEdittext, IconedEditText firstnameEdittext, IconedEditText nameEdittext, IconedEditText passwordEdittext, ProgressBar progressBar, RoundedButton validateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmEmailEdittext = confirmEmailEdittext;
    this.confirmPasswordEdittext = confirmPasswordEdittext;
    this.emailEdittext = emailEdittext;
    this.firstnameEdittext = firstnameEdittext;
    this.nameEdittext = nameEdittext;
    this.passwordEdittext = passwordEdittext;
    this.progressBar = progressBar;
    this.validateButton = validateButton;
  }

  public abstract void setViewModel(@Nullable SignupFragmentVM viewModel);

  @Nullable
  public SignupFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a ViewGroup itself.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_signup layout.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
