/*
 * Wraps the fragment_express_reservation layout for typed access. The static inflate and bind
 * methods create or attach a FragmentExpressReservationBinding. The binding exposes the showtimes
 * listing, its background frame, the floating button and the BaseViewModel bound to it. The
 * subclass supplies the three views through the constructor and writes mViewModel in setViewModel,
 * and getViewModel only reads it back.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.listing.express.ExpressShowtimesVerticalListingContainerView;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;

/**
 * Base type for the fragment_express_reservation layout. It holds the view references and the
 * bound BaseViewModel, and subclasses must store the variables in their setters.
 */
public abstract class FragmentExpressReservationBinding extends ViewDataBinding {
  @NonNull
  public final ExpressShowtimesVerticalListingContainerView expressListing;

  @NonNull
  public final FrameLayout expressShowtimesBackground;

  @NonNull
  public final EasyFloatingActionButton fab;

  /**
   * Null until setViewModel is called; since it is typed as BaseViewModel, any subclass of it can
   * be bound.
   */
  @Nullable
  protected BaseViewModel mViewModel;

  /**
   * The three views arrive already found in the inflated tree, in the order listing, background,
   * button, matching the field order.
   */
  protected FragmentExpressReservationBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpressShowtimesVerticalListingContainerView expressListing, FrameLayout expressShowtimesBackground, EasyFloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressListing = expressListing;
    this.expressShowtimesBackground = expressShowtimesBackground;
    this.fab = fab;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentExpressReservationBinding>inflateInternal(inflater, R.layout.fragment_express_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached and carries no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentExpressReservationBinding>inflateInternal(inflater, R.layout.fragment_express_reservation, null, false, component);
  }

  public static FragmentExpressReservationBinding bind(@NonNull View view) {
    // Routes through the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpressReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_express_reservation; the cast
    // relies on a binding of this type coming back.
    return (FragmentExpressReservationBinding)bind(component, view, R.layout.fragment_express_reservation);
  }
}
