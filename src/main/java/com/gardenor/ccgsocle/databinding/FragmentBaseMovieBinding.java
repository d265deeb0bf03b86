/*
 * Typed handle on the fragment_base_movie layout that exposes the alert button, the ad banner and
 * the progress bar as final fields the fragment can drive directly. The static inflate and bind
 * overloads all use R.layout.fragment_base_movie and resolve to whichever subclass the data
 * binding library maps to it. The view model reaches the views only through the abstract
 * setViewModel, whose implementation must store it in mViewModel for getViewModel to return it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.core.ads.smart.views.EasySASBannerView;

/**
 * Base type for the fragment_base_movie layout. It holds the view references and the bound
 * BaseMovieFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class FragmentBaseMovieBinding extends ViewDataBinding {
  @NonNull
  public final AlertButton alertButton;

  @NonNull
  public final EasySASBannerView banner;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  protected BaseMovieFragmentVM mViewModel;

  /**
   * The subclass passes the three views from its mapped slot array, so these fields are set once
   * here and never reassigned.
   */
  protected FragmentBaseMovieBinding(Object _bindingComponent, View _root, int _localFieldCount, AlertButton alertButton, EasySASBannerView banner, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertButton = alertButton;
    this.banner = banner;
    this.progressBar = progressBar;
  }

  /**
   * The implementation must assign mViewModel, because getViewModel only reads that field.
   */
  public abstract void setViewModel(@Nullable BaseMovieFragmentVM viewModel);

  @Nullable
  public BaseMovieFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot true the views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseMovieBinding>inflateInternal(inflater, R.layout.fragment_base_movie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentBaseMovieBinding>inflateInternal(inflater, R.layout.fragment_base_movie, null, false, component);
  }

  public static FragmentBaseMovieBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_base_movie rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view, and the result is cast to this
    // base type.
    return (FragmentBaseMovieBinding)bind(component, view, R.layout.fragment_base_movie);
  }
}
