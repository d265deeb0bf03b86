/*
 * Gives typed access to a movie details block of five text views (casting, infos, preview,
 * realisator, release) bound to a BaseMovieDetailsVM. It is created by inflating
 * view_movie_details, attached or not, or by binding a root inflated elsewhere. Each overload
 * funnels into one library call that returns the concrete binding through this type.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_details layout. It holds the view references and the bound
 * BaseMovieDetailsVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewMovieDetailsBinding extends ViewDataBinding {
  /**
   * Five FontTextView fields follow, each final and non-null once construction ends.
   */
  @NonNull
  public final FontTextView movieCasting;

  @NonNull
  public final FontTextView movieInfos;

  @NonNull
  public final FontTextView moviePreview;

  @NonNull
  public final FontTextView movieRealisator;

  @NonNull
  public final FontTextView movieRelease;

  @Nullable
  protected BaseMovieDetailsVM mViewModel;

  /**
   * All five view arguments share the FontTextView type, so their position alone maps each view to
   * its field; a reordered call is still accepted and silently swaps the texts.
   */
  protected ViewMovieDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView movieCasting, FontTextView movieInfos, FontTextView moviePreview, FontTextView movieRealisator, FontTextView movieRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieCasting = movieCasting;
    this.movieInfos = movieInfos;
    this.moviePreview = moviePreview;
    this.movieRealisator = movieRealisator;
    this.movieRelease = movieRelease;
  }

  public abstract void setViewModel(@Nullable BaseMovieDetailsVM viewModel);

  /**
   * Returns the model last stored by the concrete setViewModel; null until one is set.
   */
  @Nullable
  public BaseMovieDetailsVM getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component entry: pass the parent to get its layout parameters, and attachToRoot true
   * to also add the views to it.
   */
  @NonNull
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieDetailsBinding>inflateInternal(inflater, R.layout.view_movie_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieDetailsBinding>inflateInternal(inflater, R.layout.view_movie_details, null, false, component);
  }

  /**
   * Needs the root of this layout; a binding already attached to it is returned unchanged.
   */
  public static ViewMovieDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMovieDetailsBinding)bind(component, view, R.layout.view_movie_details);
  }
}
