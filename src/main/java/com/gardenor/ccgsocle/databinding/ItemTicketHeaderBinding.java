/*
 * Gives typed access to the five text views of item_ticket_header (date, movie title, number of
 * places, summary title, theater) and to the TicketHeaderVM last set on it. Instances come only
 * from the static inflate and bind methods. Overloads without a component forward to their twins
 * with DataBindingUtil's default component. The layout id is fixed to R.layout.item_ticket_header,
 * and the runtime uses it to pick the concrete binding class.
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
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_ticket_header layout. It holds the view references and the bound
 * TicketHeaderVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemTicketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final FontTextView numberOfPlaces;

  @NonNull
  public final FontTextView summaryTitle;

  @NonNull
  public final FontTextView theater;

  @Nullable
  protected TicketHeaderVM mViewModel;

  /**
   * Stores the five views in argument order; the subclass supplies its observed field count and
   * the views taken from the inflated tree.
   */
  protected ItemTicketHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView date, FontTextView movieTitle, FontTextView numberOfPlaces, FontTextView summaryTitle, FontTextView theater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.movieTitle = movieTitle;
    this.numberOfPlaces = numberOfPlaces;
    this.summaryTitle = summaryTitle;
    this.theater = theater;
  }

  public abstract void setViewModel(@Nullable TicketHeaderVM viewModel);

  @Nullable
  public TicketHeaderVM getViewModel() {
    // Returns whatever the subclass stored in setViewModel; null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the header is added to root or only
    // measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed header layout and returns the binding built for it.
    return ViewDataBinding.<ItemTicketHeaderBinding>inflateInternal(inflater, R.layout.item_ticket_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTicketHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the header is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemTicketHeaderBinding>inflateInternal(inflater, R.layout.item_ticket_header, null, false, component);
  }

  public static ItemTicketHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTicketHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_ticket_header, because the binding class is looked up by that
    // layout id.
    return (ItemTicketHeaderBinding)bind(component, view, R.layout.item_ticket_header);
  }
}
