/*
 * Gives the add-card screen a typed handle on its inflated layout. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_add_fidelity_card, so the object returned is whichever subclass the data
 * binding library maps to that layout. Callers then hand the two view models to the abstract
 * setters, and the getters read back the protected fields that those setters must fill.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;

/**
 * Base type for the fragment_add_fidelity_card layout. It holds the view references and the bound
 * AddFidelityCardParentVM and the bound ScanFidelityCardVM, and subclasses must store the
 * variables in their setters.
 */
public abstract class FragmentAddFidelityCardBinding extends ViewDataBinding {
  @Nullable
  protected AddFidelityCardParentVM mViewModelAddCard;

  @Nullable
  protected ScanFidelityCardVM mViewModelScanCard;

  /**
   * _localFieldCount is the number of observable slots the subclass watches through
   * updateRegistration; the subclass passes 2, one per view model.
   */
  protected FragmentAddFidelityCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must assign mViewModelAddCard here, because getViewModelAddCard only reads
   * that field.
   */
  public abstract void setViewModelAddCard(@Nullable AddFidelityCardParentVM viewModelAddCard);

  @Nullable
  public AddFidelityCardParentVM getViewModelAddCard() {
    return mViewModelAddCard;
  }

  public abstract void setViewModelScanCard(@Nullable ScanFidelityCardVM viewModelScanCard);

  @Nullable
  public ScanFidelityCardVM getViewModelScanCard() {
    return mViewModelScanCard;
  }

  @NonNull
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default DataBindingComponent; with
    // attachToRoot true the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFidelityCardBinding>inflateInternal(inflater, R.layout.fragment_add_fidelity_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFidelityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is left detached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentAddFidelityCardBinding>inflateInternal(inflater, R.layout.fragment_add_fidelity_card, null, false, component);
  }

  public static FragmentAddFidelityCardBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFidelityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this base type.
    return (FragmentAddFidelityCardBinding)bind(component, view, R.layout.fragment_add_fidelity_card);
  }
}
