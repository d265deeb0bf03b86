/*
 * Holds typed references to the four views of item_agglo_header and the AggloHeaderVM bound to it.
 * Instances come from inflate or bind, where DataBindingUtil resolves the concrete subclass from
 * the layout id. That subclass implements setViewModel, while getViewModel just reads the stored
 * field.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_agglo_header layout. It holds the view references and the bound
 * AggloHeaderVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemAggloHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final FontTextView localityName;

  @NonNull
  public final LinearLayout theaterOfAggloId;

  /**
   * Written only by subclasses; null before any model is stored.
   */
  @Nullable
  protected AggloHeaderVM mViewModel;

  /**
   * The four view arguments are stored as given; _localFieldCount goes to ViewDataBinding as its
   * observed-field count.
   */
  protected ItemAggloHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView cityName, ImageView dropdown, FontTextView localityName, LinearLayout theaterOfAggloId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.dropdown = dropdown;
    this.localityName = localityName;
    this.theaterOfAggloId = theaterOfAggloId;
  }

  public abstract void setViewModel(@Nullable AggloHeaderVM viewModel);

  @Nullable
  public AggloHeaderVM getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent; attachToRoot decides whether the inflated
   * root joins root.
   */
  @NonNull
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_agglo_header and returns the binding created for its
    // root view.
    return ViewDataBinding.<ItemAggloHeaderBinding>inflateInternal(inflater, R.layout.item_agglo_header, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root is not yet attached anywhere.
   */
  @NonNull
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAggloHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAggloHeaderBinding>inflateInternal(inflater, R.layout.item_agglo_header, null, false, component);
  }

  public static ItemAggloHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAggloHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound for views of this layout, since the layout id chooses the concrete class.
    return (ItemAggloHeaderBinding)bind(component, view, R.layout.item_agglo_header);
  }
}
