/*
 * Gives typed access to the fragment_events layout. The static inflate and bind methods build a
 * FragmentEventsBinding through the data binding library, either from a LayoutInflater or from a
 * root view that already exists. The result exposes the events listing view and the
 * EventsFragmentVM last handed to setViewModel. The concrete subclass receives the listing
 * reference through the constructor and is the only writer of mViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM;
import com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView;

/**
 * Base type for the fragment_events layout. It holds the view references and the bound
 * EventsFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final EventsVerticalListingContainerView listingEvents;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last passed in, null included.
   */
  @Nullable
  protected EventsFragmentVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed slots the subclass
   * will register; the listing view is already found in the inflated tree.
   */
  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, EventsVerticalListingContainerView listingEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listingEvents = listingEvents;
  }

  public abstract void setViewModel(@Nullable EventsFragmentVM viewModel);

  @Nullable
  public EventsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default DataBindingComponent DataBindingUtil currently holds, which
    // is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, component);
  }

  public static FragmentEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_events; the cast relies on the
    // library returning this layout's binding type.
    return (FragmentEventsBinding)bind(component, view, R.layout.fragment_events);
  }
}
