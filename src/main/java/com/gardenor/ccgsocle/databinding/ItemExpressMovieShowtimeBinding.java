/*
 * Gives callers typed access to the item_express_movie_showtime layout. The static inflate and
 * bind methods create or find the binding. The constructor receives the three views picked out of
 * the layout, and the view model goes in through setViewModel and comes back out through
 * getViewModel. Each overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil.getDefaultComponent(). Both paths therefore end in the same
 * ViewDataBinding call, keyed on R.layout.item_express_movie_showtime.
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
import com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_express_movie_showtime layout. It holds the view references and the bound
 * BaseExpressMovieShowtimeVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemExpressMovieShowtimeBinding extends ViewDataBinding {
  /**
   * This view and the two below are final and set only once, from the constructor arguments. None
   * of them is null-checked on the way in.
   */
  @NonNull
  public final FontTextView remainingTime;

  @NonNull
  public final RoundedButton reservationButton;

  @NonNull
  public final ShowtimesContainerView showtimeContainer;

  /**
   * Null until a subclass's setViewModel stores a value, so getViewModel on a fresh binding
   * returns null.
   */
  @Nullable
  protected BaseExpressMovieShowtimeVM mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable objects this binding
   * tracks. The views are kept exactly as passed.
   */
  protected ItemExpressMovieShowtimeBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView remainingTime, RoundedButton reservationButton, ShowtimesContainerView showtimeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingTime = remainingTime;
    this.reservationButton = reservationButton;
    this.showtimeContainer = showtimeContainer;
  }

  /**
   * Implementations must assign mViewModel here, because getViewModel only reads that field.
   */
  public abstract void setViewModel(@Nullable BaseExpressMovieShowtimeVM viewModel);

  @Nullable
  public BaseExpressMovieShowtimeVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root only supplies
   * layout parameters, which suits adapters that attach rows themselves.
   */
  @NonNull
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpressMovieShowtimeBinding>inflateInternal(inflater, R.layout.item_express_movie_showtime, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until something
   * adds it.
   */
  @NonNull
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressMovieShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExpressMovieShowtimeBinding>inflateInternal(inflater, R.layout.item_express_movie_showtime, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The result of the layout-id lookup is cast to
   * this type.
   */
  public static ItemExpressMovieShowtimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressMovieShowtimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExpressMovieShowtimeBinding)bind(component, view, R.layout.item_express_movie_showtime);
  }
}
