/*
 * Gives typed access to a listing frame made of a recycler, a progress bar and an error view,
 * reached by inflating the layout or by wrapping a root already inflated. Every overload resolves
 * to one library call keyed to vertical_listing_binding, which builds the concrete binding and
 * returns it cast to this type.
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
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.recycler.views.EasyRecyclerView;

/**
 * Base type for the vertical_listing_binding layout. It holds the view references and no variable.
 */
public abstract class VerticalListingBindingBinding extends ViewDataBinding {
  /**
   * Resolved by id once at construction and never reassigned.
   */
  @NonNull
  public final EasyRecyclerView easyList;

  @NonNull
  public final ProgressBar easyProgressBar;

  @NonNull
  public final ErrorView recyclerErrorView;

  /**
   * There is no variable getter or setter because the layout declares no variable, and the
   * concrete binding passes 0 for _localFieldCount.
   */
  protected VerticalListingBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyRecyclerView easyList, ProgressBar easyProgressBar, ErrorView recyclerErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.easyList = easyList;
    this.easyProgressBar = easyProgressBar;
    this.recyclerErrorView = recyclerErrorView;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated frame to root at once.
   */
  @NonNull
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerticalListingBindingBinding>inflateInternal(inflater, R.layout.vertical_listing_binding, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalListingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VerticalListingBindingBinding>inflateInternal(inflater, R.layout.vertical_listing_binding, null, false, component);
  }

  /**
   * Expects the root frame of this layout; a binding already stored on that view is returned as
   * is.
   */
  public static VerticalListingBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalListingBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (VerticalListingBindingBinding)bind(component, view, R.layout.vertical_listing_binding);
  }
}
