/*
 * Lets callers reach the item_fidelity_card layout only through its root and the bound
 * FidelityCardVM, because the binding exposes no named views. Every overload without a component
 * argument delegates to the deprecated overload with DataBindingUtil.getDefaultComponent(). All of
 * them resolve R.layout.item_fidelity_card, so inflate and bind produce the same binding type.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM;

/**
 * Base type for the item_fidelity_card layout. It holds the view references and the bound
 * FidelityCardVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemFidelityCardBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setViewModel stores a value. getViewModel returns it as is.
   */
  @Nullable
  protected FidelityCardVM mViewModel;

  /**
   * Passes only the component, root and count of observed objects upward, since this layout
   * exposes no view fields.
   */
  protected ItemFidelityCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must write mViewModel, or getViewModel keeps returning the previous value.
   */
  public abstract void setViewModel(@Nullable FidelityCardVM viewModel);

  @Nullable
  public FidelityCardVM getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated card to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ItemFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFidelityCardBinding>inflateInternal(inflater, R.layout.item_fidelity_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the card's root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemFidelityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFidelityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFidelityCardBinding>inflateInternal(inflater, R.layout.item_fidelity_card, null, false, component);
  }

  /**
   * Expects the root of an inflated item_fidelity_card view. The binding found for that layout id
   * is cast to this type.
   */
  public static ItemFidelityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFidelityCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFidelityCardBinding)bind(component, view, R.layout.item_fidelity_card);
  }
}
