/*
 * Gives typed access to the price and price title text views of item_ticket_line, and to the
 * TicketLineVM last set on it. Callers obtain instances only through inflate or bind, and each
 * overload without a component forwards with DataBindingUtil's default component. The layout id
 * R.layout.item_ticket_line is fixed here, so the runtime builds the subclass registered for that
 * layout.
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
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_ticket_line layout. It holds the view references and the bound
 * TicketLineVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemTicketLineBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceTitle;

  @Nullable
  protected TicketLineVM mViewModel;

  /**
   * Only stores the two text views; observed field count and views come from the concrete
   * subclass.
   */
  protected ItemTicketLineBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView price, FontTextView priceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.priceTitle = priceTitle;
  }

  public abstract void setViewModel(@Nullable TicketLineVM viewModel);

  @Nullable
  public TicketLineVM getViewModel() {
    // Null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the line to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed line layout and returns its binding, typed by the generic argument.
    return ViewDataBinding.<ItemTicketLineBinding>inflateInternal(inflater, R.layout.item_ticket_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the line is inflated detached.
    return ViewDataBinding.<ItemTicketLineBinding>inflateInternal(inflater, R.layout.item_ticket_line, null, false, component);
  }

  public static ItemTicketLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from item_ticket_line, whose layout id selects the binding
    // class before the cast.
    return (ItemTicketLineBinding)bind(component, view, R.layout.item_ticket_line);
  }
}
