/*
 * Gives typed access to the fragment_home_to_come layout. The static inflate and bind methods
 * produce a FragmentHomeToComeBinding, either by inflating the layout or by attaching to an
 * existing root view. The binding exposes the to-come listing and the bound ToComeFragmentVM. The
 * subclass passes the listing in through the constructor, and getViewModel reads back the value
 * its setViewModel stored.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM;
import com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView;

/**
 * Base type for the fragment_home_to_come layout. It holds the view references and the bound
 * ToComeFragmentVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentHomeToComeBinding extends ViewDataBinding {
  @NonNull
  public final ToComeVerticalListingContainerView listingToCome;

  /**
   * Null before the first setViewModel call, so getViewModel can return null.
   */
  @Nullable
  protected ToComeFragmentVM mViewModel;

  /**
   * The listing is already found in the inflated tree; the local field count is passed on
   * unchanged to ViewDataBinding.
   */
  protected FragmentHomeToComeBinding(Object _bindingComponent, View _root, int _localFieldCount, ToComeVerticalListingContainerView listingToCome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listingToCome = listingToCome;
  }

  public abstract void setViewModel(@Nullable ToComeFragmentVM viewModel);

  @Nullable
  public ToComeFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; with false, root is
    // used only for layout parameters.
    return ViewDataBinding.<FragmentHomeToComeBinding>inflateInternal(inflater, R.layout.fragment_home_to_come, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeToComeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root comes back unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentHomeToComeBinding>inflateInternal(inflater, R.layout.fragment_home_to_come, null, false, component);
  }

  public static FragmentHomeToComeBinding bind(@NonNull View view) {
    // Uses the default component through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeToComeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a tree inflated from fragment_home_to_come; the cast depends
    // on the library returning this binding type.
    return (FragmentHomeToComeBinding)bind(component, view, R.layout.fragment_home_to_come);
  }
}
