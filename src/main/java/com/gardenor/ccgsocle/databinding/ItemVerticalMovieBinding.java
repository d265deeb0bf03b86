/*
 * Creates or attaches the binding for a movie cell made of a poster and two text lines, either by
 * inflating the layout or by wrapping a root view inflated elsewhere. Every inflate and bind
 * overload ends in one library call keyed to item_vertical_movie, and that call builds the
 * concrete binding, which comes back cast to this type.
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
import com.gardenor.ccgsocle.mvvm.listing.movie.VerticalMovieVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_vertical_movie layout. It holds the view references and the bound
 * VerticalMovieVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemVerticalMovieBinding extends ViewDataBinding {
  /**
   * Resolved by the concrete binding at construction, and final and non-null for the binding's
   * whole life.
   */
  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieSubtitle;

  @NonNull
  public final FontTextView movieTitle;

  @Nullable
  protected VerticalMovieVM mViewModel;

  /**
   * Receives views the concrete binding has already resolved; _localFieldCount sizes the set of
   * observables the binding may listen to.
   */
  protected ItemVerticalMovieBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView moviePoster, FontTextView movieSubtitle, FontTextView movieTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviePoster = moviePoster;
    this.movieSubtitle = movieSubtitle;
    this.movieTitle = movieTitle;
  }

  public abstract void setViewModel(@Nullable VerticalMovieVM viewModel);

  /**
   * Returns the model the concrete setter last stored, or null before any is set.
   */
  @Nullable
  public VerticalMovieVM getViewModel() {
    return mViewModel;
  }

  /**
   * Usual entry point, using the shared default component; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalMovieBinding>inflateInternal(inflater, R.layout.item_vertical_movie, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalMovieBinding>inflateInternal(inflater, R.layout.item_vertical_movie, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_vertical_movie, and a binding already attached
   * to it is returned rather than rebuilt.
   */
  public static ItemVerticalMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalMovieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVerticalMovieBinding)bind(component, view, R.layout.item_vertical_movie);
  }
}
