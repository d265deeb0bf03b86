/*
 * Gives typed access to the fragment_home_on_display layout. Static inflate and bind calls create
 * a FragmentHomeOnDisplayBinding from a LayoutInflater or from an existing root view. The result
 * exposes the listing and the progress bar along with the bound OnDisplayFragmentVM. The concrete
 * subclass passes both views to the constructor and assigns mViewModel in setViewModel, which
 * getViewModel returns unchanged.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;

/**
 * Base type for the fragment_home_on_display layout. It holds the view references and the bound
 * OnDisplayFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class FragmentHomeOnDisplayBinding extends ViewDataBinding {
  @NonNull
  public final OnDisplayVerticalListingContainerView listing;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stays null until setViewModel runs, so getViewModel may return null.
   */
  @Nullable
  protected OnDisplayFragmentVM mViewModel;

  /**
   * Both views are references into the already inflated tree; the local field count is forwarded
   * untouched.
   */
  protected FragmentHomeOnDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, OnDisplayVerticalListingContainerView listing, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listing = listing;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable OnDisplayFragmentVM viewModel);

  @Nullable
  public OnDisplayFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_on_display and returns its binding; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeOnDisplayBinding>inflateInternal(inflater, R.layout.fragment_home_on_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOnDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeOnDisplayBinding>inflateInternal(inflater, R.layout.fragment_home_on_display, null, false, component);
  }

  public static FragmentHomeOnDisplayBinding bind(@NonNull View view) {
    // Routes through the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOnDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_home_on_display; the cast assumes
    // a binding of this type comes back.
    return (FragmentHomeOnDisplayBinding)bind(component, view, R.layout.fragment_home_on_display);
  }
}
