/*
 * Wraps the order verso details stub layout, exposing its back button and the RecyclerView that
 * holds ticket content, plus a slot for an OrderVersoDetailFragmentVM. Callers get an instance
 * through inflate, which builds the views from R.layout.fragment_order_verso_details_stub, or
 * through bind, which wraps an existing root. Each overload without a component supplies the
 * default binding component. The view model only becomes readable through getViewModel after a
 * subclass's setViewModel assigns mViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM;

/**
 * Base type for the fragment_order_verso_details_stub layout. It holds the view references and the bound
 * OrderVersoDetailFragmentVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentOrderVersoDetailsStubBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * Stored once by the constructor. Because the field is final, it points at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView ticketContent;

  @Nullable
  protected OrderVersoDetailFragmentVM mViewModel;

  protected FragmentOrderVersoDetailsStubBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RecyclerView ticketContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.ticketContent = ticketContent;
  }

  /**
   * Implementations decide how the view model is observed. The base class only reads mViewModel
   * back.
   */
  public abstract void setViewModel(@Nullable OrderVersoDetailFragmentVM viewModel);

  @Nullable
  public OrderVersoDetailFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms that take a root end here, and only this call names the layout resource.
    return ViewDataBinding.<FragmentOrderVersoDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_verso_details_stub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVersoDetailsStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is added
    // to a ViewGroup.
    return ViewDataBinding.<FragmentOrderVersoDetailsStubBinding>inflateInternal(inflater, R.layout.fragment_order_verso_details_stub, null, false, component);
  }

  public static FragmentOrderVersoDetailsStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderVersoDetailsStubBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view instead of creating new ones. The cast holds only when view
    // came from fragment_order_verso_details_stub.
    return (FragmentOrderVersoDetailsStubBinding)bind(component, view, R.layout.fragment_order_verso_details_stub);
  }
}
