/*
 * Gives typed access to the three views of the movie tags layout and to its MovieTagsVM variable.
 * Every static inflate and bind overload ends in ViewDataBinding, which maps
 * R.layout.view_movie_tags to its concrete binding class. The overloads that take no component
 * fill in DataBindingUtil's default component.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_tags layout. It holds the view references and the bound
 * MovieTagsVM, and subclasses must store the variables in their setters.
 */
public abstract class ViewMovieTagsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banPicto;

  @NonNull
  public final FontTextView warningLabel;

  @NonNull
  public final ImageView warningPicto;

  @Nullable
  protected MovieTagsVM mViewModel;

  /**
   * The views arrive already found by the subclass's binding map, and _localFieldCount is the
   * number of observed objects the base class tracks (1 in ViewMovieTagsBindingImpl, for the view
   * model).
   */
  protected ViewMovieTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView banPicto, FontTextView warningLabel, ImageView warningPicto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banPicto = banPicto;
    this.warningLabel = warningLabel;
    this.warningPicto = warningPicto;
  }

  public abstract void setViewModel(@Nullable MovieTagsVM viewModel);

  @Nullable
  public MovieTagsVM getViewModel() {
    // Returns what the last setViewModel stored, and null until one has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and the root of that tree comes
    // back inside the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding is built, so the result can be cast to this type.
    return ViewDataBinding.<ViewMovieTagsBinding>inflateInternal(inflater, R.layout.view_movie_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ViewMovieTagsBinding>inflateInternal(inflater, R.layout.view_movie_tags, null, false, component);
  }

  public static ViewMovieTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_movie_tags layout, because the binding is
    // looked up by that layout id.
    return (ViewMovieTagsBinding)bind(component, view, R.layout.view_movie_tags);
  }
}
