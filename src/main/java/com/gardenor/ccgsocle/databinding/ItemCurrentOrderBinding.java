/*
 * Exposes the eleven views of an item_current_order row, among them two RoundedButtons, a CheckBox
 * and an ImageButton, alongside the CurrentOrderVM bound to the row. inflate builds a new row and
 * bind wraps an existing one. Both let DataBindingUtil construct the subclass that matches this
 * layout id. That subclass implements setViewModel, and getViewModel returns the stored model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_current_order layout. It holds the view references and the bound
 * CurrentOrderVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemCurrentOrderBinding extends ViewDataBinding {
  /**
   * Every view field is final and filled once by the constructor, so a row keeps the same view
   * objects when it is given a new model.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final RoundedButton electronicPassButton;

  @NonNull
  public final FontTextView hour;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final FontTextView numberOfPlaces;

  @NonNull
  public final RoundedButton shareButton;

  @NonNull
  public final ImageButton synchButton;

  @NonNull
  public final FontTextView theater;

  @NonNull
  public final FontTextView timeRemainingSticker;

  /**
   * Only subclasses assign it; a freshly built binding returns null from getViewModel.
   */
  @Nullable
  protected CurrentOrderVM mViewModel;

  /**
   * Arguments arrive in the declared field order and are stored without checks.
   */
  protected ItemCurrentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, FontTextView date, RoundedButton electronicPassButton, FontTextView hour, ImageView moviePoster, FontTextView movieTitle, FontTextView numberOfPlaces, RoundedButton shareButton, ImageButton synchButton, FontTextView theater, FontTextView timeRemainingSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.date = date;
    this.electronicPassButton = electronicPassButton;
    this.hour = hour;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.numberOfPlaces = numberOfPlaces;
    this.shareButton = shareButton;
    this.synchButton = synchButton;
    this.theater = theater;
    this.timeRemainingSticker = timeRemainingSticker;
  }

  public abstract void setViewModel(@Nullable CurrentOrderVM viewModel);

  @Nullable
  public CurrentOrderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the new row view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_current_order and returns the binding for its root.
    return ViewDataBinding.<ItemCurrentOrderBinding>inflateInternal(inflater, R.layout.item_current_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row view comes back detached, so its container must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrentOrderBinding>inflateInternal(inflater, R.layout.item_current_order, null, false, component);
  }

  public static ItemCurrentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated row; the layout id selects the concrete class, so the cast holds.
    return (ItemCurrentOrderBinding)bind(component, view, R.layout.item_current_order);
  }
}
