/*
 * Gives typed access to a layout whose only exposed view is one comment text, bound to a
 * BaseMovieFragmentVM. Inflate overloads build the view and binding together, and bind overloads
 * wrap an existing root. All of them go through one library call keyed to view_exhibitor_comment.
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
 * Base type for the view_exhibitor_comment layout. It holds the view references and the bound
 * BaseMovieFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class ViewExhibitorCommentBinding extends ViewDataBinding {
  /**
   * This text view is also the layout root; the concrete binding takes it from slot 0.
   */
  @NonNull
  public final FontTextView exhibitorComment;

  /**
   * Null until setViewModel runs; the concrete setter also subscribes to the model, so writing
   * this field directly would skip that subscription.
   */
  @Nullable
  protected BaseMovieFragmentVM mViewModel;

  protected ViewExhibitorCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView exhibitorComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exhibitorComment = exhibitorComment;
  }

  /**
   * Declared on the base so callers holding this type can bind a model without knowing the
   * concrete class.
   */
  public abstract void setViewModel(@Nullable BaseMovieFragmentVM viewModel);

  @Nullable
  public BaseMovieFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExhibitorCommentBinding>inflateInternal(inflater, R.layout.view_exhibitor_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned text view is detached and has no layout parameters taken
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExhibitorCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewExhibitorCommentBinding>inflateInternal(inflater, R.layout.view_exhibitor_comment, null, false, component);
  }

  public static ViewExhibitorCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExhibitorCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewExhibitorCommentBinding)bind(component, view, R.layout.view_exhibitor_comment);
  }
}
