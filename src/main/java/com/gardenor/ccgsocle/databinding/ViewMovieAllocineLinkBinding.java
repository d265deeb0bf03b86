/*
 * Gives typed access to a layout with two text views, moreInfosButtons and sourceAllocine, bound
 * to a MovieACLinkVM. Callers inflate it, with or without a parent, or bind a root inflated
 * elsewhere. All paths reach one library call for view_movie_allocine_link, which builds and
 * returns the concrete binding.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_allocine_link layout. It holds the view references and the bound
 * MovieACLinkVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewMovieAllocineLinkBinding extends ViewDataBinding {
  /**
   * Both text fields are resolved once at construction and never reassigned.
   */
  @NonNull
  public final FontTextView moreInfosButtons;

  @NonNull
  public final FontTextView sourceAllocine;

  @Nullable
  protected MovieACLinkVM mViewModel;

  /**
   * The two FontTextView arguments share a type, so only their order decides which field gets
   * which view.
   */
  protected ViewMovieAllocineLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView moreInfosButtons, FontTextView sourceAllocine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfosButtons = moreInfosButtons;
    this.sourceAllocine = sourceAllocine;
  }

  public abstract void setViewModel(@Nullable MovieACLinkVM viewModel);

  /**
   * Returns the model last stored by the concrete setter; null until then.
   */
  @Nullable
  public MovieACLinkVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component instead of the default one and is otherwise identical to the
    // three-argument form.
    return ViewDataBinding.<ViewMovieAllocineLinkBinding>inflateInternal(inflater, R.layout.view_movie_allocine_link, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieAllocineLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieAllocineLinkBinding>inflateInternal(inflater, R.layout.view_movie_allocine_link, null, false, component);
  }

  public static ViewMovieAllocineLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieAllocineLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library finds or creates for the view; it matches this type only
    // when the view came from this layout.
    return (ViewMovieAllocineLinkBinding)bind(component, view, R.layout.view_movie_allocine_link);
  }
}
