/*
 * Gives typed access to the card container and time text of the showtime layout and to its
 * ShowtimeViewVM variable. Each inflate and bind overload goes through ViewDataBinding with
 * R.layout.view_showtime. The overloads without a component pass DataBindingUtil's default one.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.showtime.ShowtimeViewVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_showtime layout. It holds the view references and the bound
 * ShowtimeViewVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewShowtimeBinding extends ViewDataBinding {
  @NonNull
  public final CardView textContainer;

  @NonNull
  public final FontTextView textTime;

  @Nullable
  protected ShowtimeViewVM mViewModel;

  /**
   * Both views are resolved by the subclass's binding map, and _localFieldCount is how many
   * observed objects the base class tracks.
   */
  protected ViewShowtimeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView textContainer, FontTextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContainer = textContainer;
    this.textTime = textTime;
  }

  public abstract void setViewModel(@Nullable ShowtimeViewVM viewModel);

  @Nullable
  public ShowtimeViewVM getViewModel() {
    // Returns the model stored by setViewModel, or null before one has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding class built, so the result is of this type.
    return ViewDataBinding.<ViewShowtimeBinding>inflateInternal(inflater, R.layout.view_showtime, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShowtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is left unattached and gets no parent layout params.
    return ViewDataBinding.<ViewShowtimeBinding>inflateInternal(inflater, R.layout.view_showtime, null, false, component);
  }

  public static ViewShowtimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShowtimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_showtime layout, because the binding is
    // resolved by that layout id.
    return (ViewShowtimeBinding)bind(component, view, R.layout.view_showtime);
  }
}
