/*
 * Gives typed access to the check image and city name text of item_all_theaters_of_agglo, plus the
 * AllTheatersOfAggloVM bound to it. The static factories either inflate the layout or bind an
 * existing view, and in both cases DataBindingUtil picks the concrete subclass by layout id. That
 * subclass stores the model in setViewModel.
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
import com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_all_theaters_of_agglo layout. It holds the view references and the bound
 * AllTheatersOfAggloVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemAllTheatersOfAggloBinding extends ViewDataBinding {
  /**
   * Both view fields are final and come from the constructor, so they cannot be swapped later.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final FontTextView cityName;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Nullable
  protected AllTheatersOfAggloVM mViewModel;

  protected ItemAllTheatersOfAggloBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check, FontTextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cityName = cityName;
  }

  /**
   * Must set mViewModel, which getViewModel returns unchanged.
   */
  public abstract void setViewModel(@Nullable AllTheatersOfAggloVM viewModel);

  @Nullable
  public AllTheatersOfAggloVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout parameters; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAllTheatersOfAggloBinding>inflateInternal(inflater, R.layout.item_all_theaters_of_agglo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllTheatersOfAggloBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAllTheatersOfAggloBinding>inflateInternal(inflater, R.layout.item_all_theaters_of_agglo, null, false, component);
  }

  public static ItemAllTheatersOfAggloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllTheatersOfAggloBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of creating one; the layout id
    // guarantees the cast.
    return (ItemAllTheatersOfAggloBinding)bind(component, view, R.layout.item_all_theaters_of_agglo);
  }
}
