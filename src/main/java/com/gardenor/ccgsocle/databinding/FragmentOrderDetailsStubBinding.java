/*
 * Gives the order details stub screen typed access to its eleven views and its view model. The
 * static inflate and bind methods create or wrap an instance tied to
 * R.layout.fragment_order_details_stub, and the constructor stores each view reference once. The
 * inflate and bind overloads without a component argument fall through to the ones that take one,
 * passing DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and
 * must assign mViewModel, because getViewModel only reads that field back.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the fragment_order_details_stub layout. It holds the view references and the bound
 * OrderDetailsFragmentStubsVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentOrderDetailsStubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final FontTextView barcodeStr;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final RoundedButton electronicPassButton;

  @NonNull
  public final FontTextView glassesCount;

  @NonNull
  public final FontTextView hour;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final FontTextView numberOfPlaces;

  @NonNull
  public final FontTextView theater;

  /**
   * Null until a subclass's setViewModel stores a value. getViewModel returns the field directly,
   * so it also returns null when null was set.
   */
  @Nullable
  protected OrderDetailsFragmentStubsVM mViewModel;

  /**
   * The view parameters after _localFieldCount come in the same order as the fields and are stored
   * once. _localFieldCount tells the base class how many observable objects the subclass may
   * register.
   */
  protected FragmentOrderDetailsStubBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barcode, LinearLayout barcodeContainer, FontTextView barcodeStr, ImageButton closeButton, FontTextView date, RoundedButton electronicPassButton, FontTextView glassesCount, FontTextView hour, FontTextView movieTitle, FontTextView numberOfPlaces, FontTextView theater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeContainer = barcodeContainer;
    this.barcodeStr = barcodeStr;
    this.closeButton = closeButton;
    this.date = date;
    this.electronicPassButton = electronicPassButton;
    this.glassesCount = glassesCount;
    this.hour = hour;
    this.movieTitle = movieTitle;
    this.numberOfPlaces = numberOfPlaces;
    this.theater = theater;
  }

  public abstract void setViewModel(@Nullable OrderDetailsFragmentStubsVM viewModel);

  @Nullable
  public OrderDetailsFragmentStubsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_details_stub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailsStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the view is neither attached nor given parent layout
    // parameters. The caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentOrderDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_details_stub, null, false, component);
  }

  public static FragmentOrderDetailsStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailsStubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_order_details_stub layout.
    return (FragmentOrderDetailsStubBinding)bind(component, view, R.layout.fragment_order_details_stub);
  }
}
