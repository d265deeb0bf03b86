/*
 * Declares the personal information screen's views (modify button, rows container and progress
 * bar) with a slot for a BaseViewModel. The static inflate and bind methods produce an instance
 * for R.layout.fragment_personal_infos. FragmentPersonalInfosBindingImpl extends this class, and
 * its setViewModel registers the model for change notifications before storing it. getViewModel
 * reads back that stored value.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Base type for the fragment_personal_infos layout. It holds the view references and the bound
 * BaseViewModel, and subclasses must store the variables in their setters.
 */
public abstract class FragmentPersonalInfosBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton modifyButton;

  @NonNull
  public final LinearLayout personalInfosContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Accepts any BaseViewModel. The Impl registers it as observable local field 0.
   */
  @Nullable
  protected BaseViewModel mViewModel;

  /**
   * The Impl passes the views in this parameter order (modifyButton, personalInfosContainer,
   * progressBar), not in the order of their slots in the mapped view array.
   */
  protected FragmentPersonalInfosBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedButton modifyButton, LinearLayout personalInfosContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modifyButton = modifyButton;
    this.personalInfosContainer = personalInfosContainer;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentPersonalInfosBinding>inflateInternal(inflater, R.layout.fragment_personal_infos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a ViewGroup itself.
    return ViewDataBinding.<FragmentPersonalInfosBinding>inflateInternal(inflater, R.layout.fragment_personal_infos, null, false, component);
  }

  public static FragmentPersonalInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_personal_infos layout.
    return (FragmentPersonalInfosBinding)bind(component, view, R.layout.fragment_personal_infos);
  }
}
