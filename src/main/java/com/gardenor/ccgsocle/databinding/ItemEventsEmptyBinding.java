/*
 * Exposes the item_events_empty layout as a binding whose sole variable is a BaseViewModel.
 * Instances come only from the static inflate and bind factories. These pass this layout id to
 * ViewDataBinding and use the default component unless the deprecated overloads supply one.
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
 * Base type for the item_events_empty layout. It holds the view references and the bound
 * BaseViewModel, and subclasses must store the variables in their setters.
 */
public abstract class ItemEventsEmptyBinding extends ViewDataBinding {
  @Nullable
  protected BaseViewModel mViewModel;

  /**
   * Forwards construction to ViewDataBinding; the layout exposes no child view fields.
   */
  protected ItemEventsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null model is permitted by the signature; what it does is up to the implementation.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEventsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventsEmptyBinding>inflateInternal(inflater, R.layout.item_events_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEventsEmptyBinding>inflateInternal(inflater, R.layout.item_events_empty, null, false, component);
  }

  /**
   * Wraps an already inflated item_events_empty view rather than creating a new one.
   */
  public static ItemEventsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventsEmptyBinding)bind(component, view, R.layout.item_events_empty);
  }
}
