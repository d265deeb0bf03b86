/*
 * Declares the binding for the item_amenities_filter layout: public references to two cancel
 * buttons, an empty view, a filter button and an icon, plus the BaseAmenitiesFilterVM that a
 * subclass supplies through setViewModel. The static inflate and bind methods resolve the layout
 * through ViewDataBinding, and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public abstract class ItemAmenitiesFilterBinding extends ViewDataBinding {
  public final ImageButton cancelFiltersButton;

  public final ImageButton cancelPremiumFiltersButton;

  public final View emptyView;

  public final RoundedButton filterButton;

  public final ImageView ivIcon;

  protected BaseAmenitiesFilterVM mViewModel;

  /**
   * The view references are fixed at construction. _localFieldCount tells ViewDataBinding how many
   * observable listener slots the subclass will use.
   */
  protected ItemAmenitiesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelFiltersButton, ImageButton cancelPremiumFiltersButton, View emptyView,
      RoundedButton filterButton, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFiltersButton = cancelFiltersButton;
    this.cancelPremiumFiltersButton = cancelPremiumFiltersButton;
    this.emptyView = emptyView;
    this.filterButton = filterButton;
    this.ivIcon = ivIcon;
  }

  /**
   * Abstract so the subclass can register the view model for change notices and schedule a rebind
   * when it is set.
   */
  public abstract void setViewModel(BaseAmenitiesFilterVM viewModel);

  public BaseAmenitiesFilterVM getViewModel() {
    return mViewModel;
  }

  public static ItemAmenitiesFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemAmenitiesFilterBinding>inflateInternal(inflater, R.layout.item_amenities_filter, root, attachToRoot, component);
  }

  public static ItemAmenitiesFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated view has no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<ItemAmenitiesFilterBinding>inflateInternal(inflater, R.layout.item_amenities_filter, null, false, component);
  }

  public static ItemAmenitiesFilterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenitiesFilterBinding bind(View view, Object component) {
    // The view must have been inflated from item_amenities_filter. The cast assumes the binding
    // returned for that layout is of this type.
    return (ItemAmenitiesFilterBinding)bind(component, view, R.layout.item_amenities_filter);
  }
}
