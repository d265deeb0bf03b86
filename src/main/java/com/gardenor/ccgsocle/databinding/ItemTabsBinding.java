/*
 * Exposes the TabLayout of the item_tabs layout and the TabsVM last handed to the binding. Every
 * static factory goes through ViewDataBinding.inflateInternal or bind with the layout id. Each
 * returns the concrete binding, whose setViewModel stores the model that getViewModel returns.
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
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the item_tabs layout. It holds the view references and the bound TabsVM, and
 * subclasses must store the variables in their setters.
 */
public abstract class ItemTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  /**
   * Null until a model is set through setViewModel.
   */
  @Nullable
  protected TabsVM mViewModel;

  protected ItemTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable TabsVM viewModel);

  @Nullable
  public TabsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabsBinding>inflateInternal(inflater, R.layout.item_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the tabs row stays detached until the caller adds it.
    return ViewDataBinding.<ItemTabsBinding>inflateInternal(inflater, R.layout.item_tabs, null, false, component);
  }

  public static ItemTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_tabs layout for the cast to hold.
    return (ItemTabsBinding)bind(component, view, R.layout.item_tabs);
  }
}
