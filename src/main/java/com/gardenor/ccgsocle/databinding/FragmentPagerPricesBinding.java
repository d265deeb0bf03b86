/*
 * Exposes the two buttons of the prices pager page, pricesButton and specialOffers, with a
 * BasePagerPricesVM slot. The static inflate methods build the views from
 * R.layout.fragment_pager_prices, and bind wraps an existing root. The overloads without a
 * component argument pass the default component. A subclass must implement setViewModel and assign
 * mViewModel, which getViewModel returns.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Base type for the fragment_pager_prices layout. It holds the view references and the bound
 * BasePagerPricesVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentPagerPricesBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton pricesButton;

  @NonNull
  public final RoundedButton specialOffers;

  /**
   * The field is typed as BasePagerPricesVM, so an instance of any of its subclasses can be stored
   * here.
   */
  @Nullable
  protected BasePagerPricesVM mViewModel;

  /**
   * Button references arrive in field order and never change afterward.
   */
  protected FragmentPagerPricesBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedButton pricesButton, RoundedButton specialOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pricesButton = pricesButton;
    this.specialOffers = specialOffers;
  }

  public abstract void setViewModel(@Nullable BasePagerPricesVM viewModel);

  @Nullable
  public BasePagerPricesVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so this binding can only wrap fragment_pager_prices.
    return ViewDataBinding.<FragmentPagerPricesBinding>inflateInternal(inflater, R.layout.fragment_pager_prices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagerPricesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Use this form when no parent exists yet. The caller adds getRoot() to a parent later.
    return ViewDataBinding.<FragmentPagerPricesBinding>inflateInternal(inflater, R.layout.fragment_pager_prices, null, false, component);
  }

  public static FragmentPagerPricesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagerPricesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_pager_prices layout.
    return (FragmentPagerPricesBinding)bind(component, view, R.layout.fragment_pager_prices);
  }
}
