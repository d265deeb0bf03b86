/*
 * Describes the item_express_cinema_infos layout as a binding with two TextView references and an
 * ExpressTheaterInfosVM variable. Instances come from the static inflate and bind factories
 * through ViewDataBinding for this layout id. The implementation passes the found views to the
 * protected constructor, where they are fixed.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM;

/**
 * Base type for the item_express_cinema_infos layout. It holds the view references and the bound
 * ExpressTheaterInfosVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemExpressCinemaInfosBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once from the implementation's view lookup.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  /**
   * Whatever model the implementation last stored; getViewModel exposes it unchanged.
   */
  @Nullable
  protected ExpressTheaterInfosVM mViewModel;

  /**
   * Assigns address before name in parameter order, so swapped arguments would silently swap the
   * fields.
   */
  protected ItemExpressCinemaInfosBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.name = name;
  }

  /**
   * The implementation must store the model and schedule a rebind; null is allowed by the
   * signature.
   */
  public abstract void setViewModel(@Nullable ExpressTheaterInfosVM viewModel);

  @Nullable
  public ExpressTheaterInfosVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; with attachToRoot false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpressCinemaInfosBinding>inflateInternal(inflater, R.layout.item_express_cinema_infos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCinemaInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExpressCinemaInfosBinding>inflateInternal(inflater, R.layout.item_express_cinema_infos, null, false, component);
  }

  /**
   * Binds an existing item_express_cinema_infos view and reuses its TextViews as the fields.
   */
  public static ItemExpressCinemaInfosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressCinemaInfosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExpressCinemaInfosBinding)bind(component, view, R.layout.item_express_cinema_infos);
  }
}
