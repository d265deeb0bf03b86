/*
 * Exposes the views of the item_theater row and the BaseLocalityVM last handed to the binding. The
 * views are a checkmark image, a city name and a locality name. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with the layout id. They return the
 * concrete binding, whose setViewModel stores the model that getViewModel reads back.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_theater layout. It holds the view references and the bound
 * BaseLocalityVM, and subclasses must store the variables in their setters.
 */
public abstract class ItemTheaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final FontTextView localityName;

  /**
   * Null until setViewModel receives a model; the subclass's click callback also reads this field
   * when a click occurs.
   */
  @Nullable
  protected BaseLocalityVM mViewModel;

  /**
   * Parameters come in the order check, cityName, localityName, which differs from their order in
   * the bindings array.
   */
  protected ItemTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check, FontTextView cityName, FontTextView localityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cityName = cityName;
    this.localityName = localityName;
  }

  public abstract void setViewModel(@Nullable BaseLocalityVM viewModel);

  @Nullable
  public BaseLocalityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; the binding is returned in both cases.
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the row stays detached until the caller adds it.
    return ViewDataBinding.<ItemTheaterBinding>inflateInternal(inflater, R.layout.item_theater, null, false, component);
  }

  public static ItemTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of an item_theater layout fits the cast to ItemTheaterBinding.
    return (ItemTheaterBinding)bind(component, view, R.layout.item_theater);
  }
}
