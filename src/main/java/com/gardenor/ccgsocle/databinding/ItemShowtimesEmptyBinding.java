/*
 * Exposes the message text view of the item_showtimes_empty layout and the EmptyVM last handed to
 * the binding. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. The concrete binding they return stores the model in setViewModel, so
 * getViewModel can read it back.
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
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_showtimes_empty layout. It holds the view references and the bound
 * EmptyVM, and subclasses must store the variables in their setters.
 */
public abstract class ItemShowtimesEmptyBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView emptyMessage;

  /**
   * Stays null until setViewModel is called with a model, and becomes null again when null is
   * passed.
   */
  @Nullable
  protected EmptyVM mViewModel;

  protected ItemShowtimesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessage = emptyMessage;
  }

  public abstract void setViewModel(@Nullable EmptyVM viewModel);

  @Nullable
  public EmptyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShowtimesEmptyBinding>inflateInternal(inflater, R.layout.item_showtimes_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowtimesEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view stays detached
    // until the caller adds it.
    return ViewDataBinding.<ItemShowtimesEmptyBinding>inflateInternal(inflater, R.layout.item_showtimes_empty, null, false, component);
  }

  public static ItemShowtimesEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowtimesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_showtimes_empty layout for this cast to hold.
    return (ItemShowtimesEmptyBinding)bind(component, view, R.layout.item_showtimes_empty);
  }
}
