/*
 * Gives typed access to the title text view of item_title_colored and to the TitleVM last set on
 * it. It uses the same view model type as ItemTitleBinding, but a different layout. Callers create
 * instances through inflate or bind, and overloads without a component use DataBindingUtil's
 * default component.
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
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_title_colored layout. It holds the view references and the bound
 * TitleVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemTitleColoredBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView title;

  @Nullable
  protected TitleVM mViewModel;

  /**
   * Stores the title view; the concrete subclass supplies the observed field count and the view
   * found in the tree.
   */
  protected ItemTitleColoredBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TitleVM viewModel);

  @Nullable
  public TitleVM getViewModel() {
    // Returns the model stored by the subclass, or null before any was set.
    return mViewModel;
  }

  @NonNull
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the colored title is only given root's layout parameters, not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_title_colored and returns the binding built for it.
    return ViewDataBinding.<ItemTitleColoredBinding>inflateInternal(inflater, R.layout.item_title_colored, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleColoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemTitleColoredBinding>inflateInternal(inflater, R.layout.item_title_colored, null, false, component);
  }

  public static ItemTitleColoredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleColoredBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_title_colored, because the binding class is looked up by that
    // layout id.
    return (ItemTitleColoredBinding)bind(component, view, R.layout.item_title_colored);
  }
}
