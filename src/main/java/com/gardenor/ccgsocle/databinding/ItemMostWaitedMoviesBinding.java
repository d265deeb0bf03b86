/*
 * Typed entry points for the item_most_waited_movies layout. The layout exposes a single
 * MostWaitedHorizontalListingContainerView and holds a MostWaitedMoviesVM. Static inflate
 * overloads build the view tree and binding, while the bind overloads wrap a view that already
 * exists. Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * call the deprecated variants, all keyed on R.layout.item_most_waited_movies.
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
import com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM;
import com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView;

/**
 * Base type for the item_most_waited_movies layout. It holds the view references and the bound
 * MostWaitedMoviesVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemMostWaitedMoviesBinding extends ViewDataBinding {
  /**
   * The only view field. It is final and set once by the constructor.
   */
  @NonNull
  public final MostWaitedHorizontalListingContainerView movieList;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Nullable
  protected MostWaitedMoviesVM mViewModel;

  /**
   * Keeps the list container as passed. _localFieldCount sizes the base class's table of observed
   * objects.
   */
  protected ItemMostWaitedMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount, MostWaitedHorizontalListingContainerView movieList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieList = movieList;
  }

  /**
   * A subclass must write mViewModel here for getViewModel to return the new value.
   */
  public abstract void setViewModel(@Nullable MostWaitedMoviesVM viewModel);

  @Nullable
  public MostWaitedMoviesVM getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the item to root. False only takes layout parameters from root.
   */
  @NonNull
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMostWaitedMoviesBinding>inflateInternal(inflater, R.layout.item_most_waited_movies, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMostWaitedMoviesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMostWaitedMoviesBinding>inflateInternal(inflater, R.layout.item_most_waited_movies, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup result is cast to this type.
   */
  public static ItemMostWaitedMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMostWaitedMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMostWaitedMoviesBinding)bind(component, view, R.layout.item_most_waited_movies);
  }
}
