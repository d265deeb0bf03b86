/*
 * Holds the four view references of the ticket-style past order cell (delete button, date, title,
 * TicketLayout) and the bound OldOrderStubVM, and offers static ways to obtain one. The inflate
 * overloads load R.layout.item_old_order_stub through ViewDataBinding.inflateInternal, while the
 * bind overloads attach to a view already inflated from that layout. The overloads without a
 * component pass DataBindingUtil's default component. setViewModel is left to the subclass, and
 * getViewModel only reads back the stored value.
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

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM;
import com.gardenor.ccgsocle.views.ticket.TicketLayout;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_old_order_stub layout. It holds the view references and the bound
 * OldOrderStubVM, and subclasses must store the variables in their setters.
 */
public abstract class ItemOldOrderStubBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btDeleteTicket;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final TicketLayout ticketLayout;

  /**
   * Stays null until a subclass setter assigns it, so getViewModel returns null before the first
   * setViewModel call.
   */
  @Nullable
  protected OldOrderStubVM mViewModel;

  /**
   * _localFieldCount gives the number of observed slots the subclass uses; the four views arrive
   * already cast from the mapped array.
   */
  protected ItemOldOrderStubBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btDeleteTicket, FontTextView date, FontTextView movieTitle, TicketLayout ticketLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteTicket = btDeleteTicket;
    this.date = date;
    this.movieTitle = movieTitle;
    this.ticketLayout = ticketLayout;
  }

  public abstract void setViewModel(@Nullable OldOrderStubVM viewModel);

  @Nullable
  public OldOrderStubVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOldOrderStubBinding>inflateInternal(inflater, R.layout.item_old_order_stub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldOrderStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, with no container to resolve
    // its layout attributes.
    return ViewDataBinding.<ItemOldOrderStubBinding>inflateInternal(inflater, R.layout.item_old_order_stub, null, false, component);
  }

  public static ItemOldOrderStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOldOrderStubBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id, so the view must be the root of an
    // item_old_order_stub layout.
    return (ItemOldOrderStubBinding)bind(component, view, R.layout.item_old_order_stub);
  }
}
