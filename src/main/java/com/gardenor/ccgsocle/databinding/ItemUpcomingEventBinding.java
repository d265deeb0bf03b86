/*
 * Gives typed access to the poster image, title and subtitle text views and reservation button of
 * item_upcoming_event, and to the UpcomingEventVM last set on it. Instances come only from the
 * static inflate and bind methods. Overloads without a component forward with DataBindingUtil's
 * default component. The layout id R.layout.item_upcoming_event is fixed here, so the runtime
 * creates the concrete binding registered for that layout.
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
import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_upcoming_event layout. It holds the view references and the bound
 * UpcomingEventVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemUpcomingEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieSubtitle;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final RoundedButton reservationButton;

  @Nullable
  protected UpcomingEventVM mViewModel;

  /**
   * Stores the four views in argument order; the subclass passes its observed field count and the
   * views taken from the inflated tree.
   */
  protected ItemUpcomingEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView moviePoster, FontTextView movieSubtitle, FontTextView movieTitle, RoundedButton reservationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviePoster = moviePoster;
    this.movieSubtitle = movieSubtitle;
    this.movieTitle = movieTitle;
    this.reservationButton = reservationButton;
  }

  public abstract void setViewModel(@Nullable UpcomingEventVM viewModel);

  @Nullable
  public UpcomingEventVM getViewModel() {
    // Null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the event row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed event layout and returns its binding, typed by the generic argument.
    return ViewDataBinding.<ItemUpcomingEventBinding>inflateInternal(inflater, R.layout.item_upcoming_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemUpcomingEventBinding>inflateInternal(inflater, R.layout.item_upcoming_event, null, false, component);
  }

  public static ItemUpcomingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpcomingEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from item_upcoming_event, whose layout id selects the binding class before
    // the cast.
    return (ItemUpcomingEventBinding)bind(component, view, R.layout.item_upcoming_event);
  }
}
