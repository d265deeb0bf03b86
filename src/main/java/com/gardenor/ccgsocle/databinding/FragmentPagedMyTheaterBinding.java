/*
 * Provides the theater pager screen's views (a container, a loading ProgressBar, a ViewPager and
 * its TabLayout) together with a PagedMyTheaterVM slot. Instances come from the static inflate or
 * bind methods, all of which resolve to R.layout.fragment_paged_my_theater. The shorter overloads
 * add DataBindingUtil.getDefaultComponent(). setViewModel is left to a subclass, which must write
 * mViewModel for getViewModel to return it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for the fragment_paged_my_theater layout. It holds the view references and the bound
 * PagedMyTheaterVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentPagedMyTheaterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loader;

  /**
   * The pager and the tabs are separate views, and nothing in this type links them. Whoever sets
   * up the pager has to connect theaterTabs to it.
   */
  @NonNull
  public final ViewPager theaterPager;

  @NonNull
  public final TabLayout theaterTabs;

  @Nullable
  protected PagedMyTheaterVM mViewModel;

  /**
   * Only assigns the four final view fields after the base class is set up. No view state is
   * changed.
   */
  protected FragmentPagedMyTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ProgressBar loader, ViewPager theaterPager, TabLayout theaterTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loader = loader;
    this.theaterPager = theaterPager;
    this.theaterTabs = theaterTabs;
  }

  public abstract void setViewModel(@Nullable PagedMyTheaterVM viewModel);

  @Nullable
  public PagedMyTheaterVM getViewModel() {
    // Returns whatever the subclass last stored, or null if setViewModel has not run.
    return mViewModel;
  }

  @NonNull
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<FragmentPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_paged_my_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_paged_my_theater, null, false, component);
  }

  public static FragmentPagedMyTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagedMyTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an existing view tree. The view must be the root of this layout for
    // the cast to hold.
    return (FragmentPagedMyTheaterBinding)bind(component, view, R.layout.fragment_paged_my_theater);
  }
}
