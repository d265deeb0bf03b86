/*
 * Declares the current-tickets binding: one listing container view, a nullable
 * CurrentOrdersFragmentVM and the standard static factories. The inflate forms differ only in
 * parent, attach and component arguments; all end in inflateInternal with the
 * fragment_current_tickets layout id. The bind forms wrap an existing view. The subclass passes
 * the listing in through the constructor and must store the view model in setViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.CurrentOrdersFragmentVM;
import com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView;

/**
 * Base type for the fragment_current_tickets layout. It holds the view references and the bound
 * CurrentOrdersFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class FragmentCurrentTicketsBinding extends ViewDataBinding {
  @NonNull
  public final CurrentOrdersVerticalListingContainerView ticketListing;

  /**
   * Left null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Nullable
  protected CurrentOrdersFragmentVM mViewModel;

  /**
   * _localFieldCount sets how many observables the subclass may register. The listing reference is
   * final.
   */
  protected FragmentCurrentTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount, CurrentOrdersVerticalListingContainerView ticketListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketListing = ticketListing;
  }

  /**
   * Implementations record the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CurrentOrdersFragmentVM viewModel);

  @Nullable
  public CurrentOrdersFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component configured for the application.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to the parent only when attachToRoot is true; otherwise the parent just
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCurrentTicketsBinding>inflateInternal(inflater, R.layout.fragment_current_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<FragmentCurrentTicketsBinding>inflateInternal(inflater, R.layout.fragment_current_tickets, null, false, component);
  }

  public static FragmentCurrentTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrentTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the fragment_current_tickets layout id and casts it to this type.
    return (FragmentCurrentTicketsBinding)bind(component, view, R.layout.fragment_current_tickets);
  }
}
