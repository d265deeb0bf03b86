/*
 * Gives the no-result layout a typed entry point: inflate builds views and binding together, and
 * bind wraps a root inflated elsewhere. Both return the concrete subclass through this abstract
 * type, and the layout exposes no view fields, only the view model slot.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Base type for the no_result_with_filters layout. It holds the view references and the bound
 * BaseViewModel, and subclasses must store the variables in their setters.
 */
public abstract class NoResultWithFiltersBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; it is typed as BaseViewModel, so any subtype may be bound.
   */
  @Nullable
  protected BaseViewModel mViewModel;

  /**
   * No views are passed up because the layout exposes none by id.
   */
  protected NoResultWithFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root may be null, and it only
    // decides layout parameters and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoResultWithFiltersBinding>inflateInternal(inflater, R.layout.no_result_with_filters, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultWithFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root and no attachment, so the returned view has no parent and no layout parameters taken
    // from one until it is added somewhere.
    return ViewDataBinding.<NoResultWithFiltersBinding>inflateInternal(inflater, R.layout.no_result_with_filters, null, false, component);
  }

  public static NoResultWithFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoResultWithFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoResultWithFiltersBinding)bind(component, view, R.layout.no_result_with_filters);
  }
}
