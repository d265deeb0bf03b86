/*
 * Gives callers the view_movie_showtimes layout as a typed object with the showtimes container,
 * the empty-state text, the date TabLayout and a MovieShowtimeSectionVM. The inflate and bind
 * overloads all end in inflateInternal or bind with the view_movie_showtimes id. The default
 * component fills in when none is given, and a subclass supplies setViewModel and stores the value
 * in mViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.MovieShowtimeSectionVM;
import com.gardenor.util.view.font.FontTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the view_movie_showtimes layout. It holds the view references and the bound
 * MovieShowtimeSectionVM, and subclasses must store the variables in their setters.
 */
public abstract class ViewMovieShowtimesBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, like the empty-state text and the tabs below.
   */
  @NonNull
  public final LinearLayout movieShowtimesContainer;

  @NonNull
  public final FontTextView movieShowtimesEmpty;

  @NonNull
  public final TabLayout movieShowtimesTabs;

  /**
   * Null until setViewModel stores a value, and null again after it is called with null.
   */
  @Nullable
  protected MovieShowtimeSectionVM mViewModel;

  /**
   * The parameter order here is container, empty text, tabs; subclasses must pass the views in
   * this order.
   */
  protected ViewMovieShowtimesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout movieShowtimesContainer, FontTextView movieShowtimesEmpty, TabLayout movieShowtimesTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieShowtimesContainer = movieShowtimesContainer;
    this.movieShowtimesEmpty = movieShowtimesEmpty;
    this.movieShowtimesTabs = movieShowtimesTabs;
  }

  /**
   * Implementations are expected to store the argument in mViewModel so that getViewModel reflects
   * it.
   */
  public abstract void setViewModel(@Nullable MovieShowtimeSectionVM viewModel);

  @Nullable
  public MovieShowtimeSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewMovieShowtimesBinding>inflateInternal(inflater, R.layout.view_movie_showtimes, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view is detached and has no parent layout params.
    return ViewDataBinding.<ViewMovieShowtimesBinding>inflateInternal(inflater, R.layout.view_movie_showtimes, null, false, component);
  }

  public static ViewMovieShowtimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieShowtimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from view_movie_showtimes before it can be cast to this type.
    return (ViewMovieShowtimesBinding)bind(component, view, R.layout.view_movie_showtimes);
  }
}
