/*
 * Gives callers the view_movie_header layout as a typed object holding the poster image, the title
 * text, the trailer button and a BaseMovieHeaderVM. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the view_movie_header id. The default component
 * fills in when none is passed, and a subclass supplies setViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_header layout. It holds the view references and the bound
 * BaseMovieHeaderVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewMovieHeaderBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned only in the constructor.
   */
  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final RoundedButton trailerButton;

  /**
   * Stays null until setViewModel stores a value in a subclass; getViewModel hands it back
   * directly.
   */
  @Nullable
  protected BaseMovieHeaderVM mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class keeps for this binding.
   */
  protected ViewMovieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView moviePoster, FontTextView movieTitle, RoundedButton trailerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.trailerButton = trailerButton;
  }

  public abstract void setViewModel(@Nullable BaseMovieHeaderVM viewModel);

  @Nullable
  public BaseMovieHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ViewMovieHeaderBinding>inflateInternal(inflater, R.layout.view_movie_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return ViewDataBinding.<ViewMovieHeaderBinding>inflateInternal(inflater, R.layout.view_movie_header, null, false, component);
  }

  public static ViewMovieHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view inflated from view_movie_header; otherwise no matching binding is
    // produced for the cast.
    return (ViewMovieHeaderBinding)bind(component, view, R.layout.view_movie_header);
  }
}
