/*
 * Gives callers the view_movie_synopsis layout as a typed object with the synopsis text view and a
 * BaseMovieFragmentVM. The inflate and bind overloads all end in inflateInternal or bind with the
 * view_movie_synopsis id, using the default component when none is passed. A subclass supplies
 * setViewModel and keeps mViewModel current.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_synopsis layout. It holds the view references and the bound
 * BaseMovieFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class ViewMovieSynopsisBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final FontTextView synopsis;

  /**
   * Null before setViewModel stores a value; getViewModel returns it directly.
   */
  @Nullable
  protected BaseMovieFragmentVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ViewMovieSynopsisBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView synopsis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.synopsis = synopsis;
  }

  public abstract void setViewModel(@Nullable BaseMovieFragmentVM viewModel);

  @Nullable
  public BaseMovieFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent() and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewMovieSynopsisBinding>inflateInternal(inflater, R.layout.view_movie_synopsis, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached root with no parent layout params.
    return ViewDataBinding.<ViewMovieSynopsisBinding>inflateInternal(inflater, R.layout.view_movie_synopsis, null, false, component);
  }

  public static ViewMovieSynopsisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieSynopsisBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from view_movie_synopsis.
    return (ViewMovieSynopsisBinding)bind(component, view, R.layout.view_movie_synopsis);
  }
}
