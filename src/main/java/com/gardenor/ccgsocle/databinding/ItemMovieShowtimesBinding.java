/*
 * Typed access to the item_movie_showtimes layout, exposing a row container, poster, title and a
 * LinearLayout for showtimes, plus a WithShowtimesHorizontalMovieVM. ItemMovieShowtimesBindingImpl
 * builds it from mapped slots 0, 1, 3 and 5, with one observed object. The showtimes container is
 * what its binding passes to WithShowtimesHorizontalMovieVM.setShowtimesViews. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which all use
 * this layout's id.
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
import com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM;
import com.gardenor.util.view.ForegroundLinearLayout;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_movie_showtimes layout. It holds the view references and the bound
 * WithShowtimesHorizontalMovieVM, and subclasses must store the variables in their setters.
 */
public abstract class ItemMovieShowtimesBinding extends ViewDataBinding {
  /**
   * The Impl attaches the row's click listener to this view.
   */
  @NonNull
  public final ForegroundLinearLayout movieInformations;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  /**
   * Receives the schedule views built by WithShowtimesHorizontalMovieVM.setShowtimesViews on each
   * data pass of the Impl.
   */
  @NonNull
  public final LinearLayout showtimesContainer;

  /**
   * Null until the first setViewModel, and null again whenever null is bound.
   */
  @Nullable
  protected WithShowtimesHorizontalMovieVM mViewModel;

  /**
   * Stores the four views unchanged. The Impl passes _localFieldCount 1, for the view model's
   * slot.
   */
  protected ItemMovieShowtimesBinding(Object _bindingComponent, View _root, int _localFieldCount, ForegroundLinearLayout movieInformations, ImageView moviePoster, FontTextView movieTitle, LinearLayout showtimesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieInformations = movieInformations;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.showtimesContainer = showtimesContainer;
  }

  /**
   * The Impl observes, stores and marks the value dirty. The views change only on the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable WithShowtimesHorizontalMovieVM viewModel);

  @Nullable
  public WithShowtimesHorizontalMovieVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the row stays detached, and root only gives it layout parameters.
   */
  @NonNull
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMovieShowtimesBinding>inflateInternal(inflater, R.layout.item_movie_showtimes, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so the root view has no container layout parameters.
   */
  @NonNull
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovieShowtimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMovieShowtimesBinding>inflateInternal(inflater, R.layout.item_movie_showtimes, null, false, component);
  }

  /**
   * Casts the binding found for this layout id, so the view must come from item_movie_showtimes.
   */
  public static ItemMovieShowtimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieShowtimesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMovieShowtimesBinding)bind(component, view, R.layout.item_movie_showtimes);
  }
}
