/*
 * Gives callers the view_movie_details_fiche layout as a typed object with its four text views and
 * its details view model. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id. When no component is passed, the default data binding component is
 * used. A concrete subclass supplies setViewModel and is the one that fills mViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_details_fiche layout. It holds the view references and the bound
 * MovieDetailsWithCastingVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewMovieDetailsFicheBinding extends ViewDataBinding {
  /**
   * Like the other three text views, this is set once in the constructor from the view it is given
   * and never reassigned.
   */
  @NonNull
  public final FontTextView movieCasting;

  @NonNull
  public final FontTextView movieInfos;

  @NonNull
  public final FontTextView movieRealisator;

  @NonNull
  public final FontTextView movieRelease;

  /**
   * Null until a subclass stores a view model here, and null again if setViewModel is given null.
   * getViewModel returns it unchanged.
   */
  @Nullable
  protected MovieDetailsWithCastingVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   */
  protected ViewMovieDetailsFicheBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView movieCasting, FontTextView movieInfos, FontTextView movieRealisator, FontTextView movieRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieCasting = movieCasting;
    this.movieInfos = movieInfos;
    this.movieRealisator = movieRealisator;
    this.movieRelease = movieRelease;
  }

  /**
   * Implementations store the argument in mViewModel; otherwise getViewModel keeps returning the
   * old value.
   */
  public abstract void setViewModel(@Nullable MovieDetailsWithCastingVM viewModel);

  @Nullable
  public MovieDetailsWithCastingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieDetailsFicheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieDetailsFicheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may also supply layout
    // params.
    return ViewDataBinding.<ViewMovieDetailsFicheBinding>inflateInternal(inflater, R.layout.view_movie_details_fiche, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieDetailsFicheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieDetailsFicheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ViewMovieDetailsFicheBinding>inflateInternal(inflater, R.layout.view_movie_details_fiche, null, false, component);
  }

  public static ViewMovieDetailsFicheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieDetailsFicheBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_movie_details_fiche for the binding lookup and
    // the cast to succeed.
    return (ViewMovieDetailsFicheBinding)bind(component, view, R.layout.view_movie_details_fiche);
  }
}
