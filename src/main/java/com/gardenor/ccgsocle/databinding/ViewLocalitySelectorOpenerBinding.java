/*
 * Gives typed access to a locality selector opener made of a frame, a name text and an arrow
 * image, bound to a LocalitySelectorVM. It is built either by inflating
 * view_locality_selector_opener or by wrapping a root inflated elsewhere. Every overload ends in
 * one library call for that layout, which returns the concrete binding through this abstract type.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_locality_selector_opener layout. It holds the view references and the bound
 * LocalitySelectorVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewLocalitySelectorOpenerBinding extends ViewDataBinding {
  /**
   * Resolved at construction like the other view fields; it is final, so the binding holds this
   * same ImageView instance for its whole life.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FontTextView localityName;

  @NonNull
  public final FrameLayout selector;

  @Nullable
  protected LocalitySelectorVM mViewModel;

  /**
   * _localFieldCount comes from the concrete binding and sizes the set of observables it may
   * listen to.
   */
  protected ViewLocalitySelectorOpenerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, FontTextView localityName, FrameLayout selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.localityName = localityName;
    this.selector = selector;
  }

  public abstract void setViewModel(@Nullable LocalitySelectorVM viewModel);

  /**
   * Returns the model last stored by the concrete setViewModel, or null.
   */
  @Nullable
  public LocalitySelectorVM getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component form: root decides the layout parameters, and attachToRoot true also adds
   * the inflated views to it.
   */
  @NonNull
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLocalitySelectorOpenerBinding>inflateInternal(inflater, R.layout.view_locality_selector_opener, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLocalitySelectorOpenerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewLocalitySelectorOpenerBinding>inflateInternal(inflater, R.layout.view_locality_selector_opener, null, false, component);
  }

  /**
   * The view must be this layout's root; if a binding is already attached to it, that same binding
   * is returned.
   */
  public static ViewLocalitySelectorOpenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLocalitySelectorOpenerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLocalitySelectorOpenerBinding)bind(component, view, R.layout.view_locality_selector_opener);
  }
}
