/*
 * Gives typed access to the payment details and payment total text views of item_ticket_footer,
 * and to the TicketFooterVM last set on it. Callers create instances only through inflate or bind.
 * Each overload without a component argument forwards with DataBindingUtil's default component.
 * Because the layout id R.layout.item_ticket_footer is fixed here, the runtime builds the concrete
 * subclass registered for that layout, ItemTicketFooterBindingImpl.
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
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_ticket_footer layout. It holds the view references and the bound
 * TicketFooterVM, and subclasses must store the variables in their setters.
 */
public abstract class ItemTicketFooterBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView paymentDetails;

  @NonNull
  public final FontTextView paymentTotal;

  @Nullable
  protected TicketFooterVM mViewModel;

  /**
   * Keeps only the view references; ItemTicketFooterBindingImpl supplies one observed field and
   * the two text views it found by binding tag.
   */
  protected ItemTicketFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView paymentDetails, FontTextView paymentTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentDetails = paymentDetails;
    this.paymentTotal = paymentTotal;
  }

  public abstract void setViewModel(@Nullable TicketFooterVM viewModel);

  @Nullable
  public TicketFooterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated footer is added to root or only takes its layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed footer layout and returns its binding, typed by the generic argument.
    return ViewDataBinding.<ItemTicketFooterBinding>inflateInternal(inflater, R.layout.item_ticket_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the footer gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ItemTicketFooterBinding>inflateInternal(inflater, R.layout.item_ticket_footer, null, false, component);
  }

  public static ItemTicketFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from item_ticket_footer, since the binding class is chosen by that layout id
    // before the cast.
    return (ItemTicketFooterBinding)bind(component, view, R.layout.item_ticket_footer);
  }
}
