/*
 * Describes the item_event_as_landscape layout as a binding that holds six view references and an
 * EventVM variable. The static inflate and bind factories create instances through ViewDataBinding
 * with this layout id. The implementation passes the views it found to the protected constructor,
 * and they stay fixed for the binding's lifetime.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.events.EventVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_event_as_landscape layout. It holds the view references and the bound
 * EventVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemEventAsLandscapeBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once in the constructor from the implementation's view lookup, so
   * callers can use it without checks.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FontTextView eventDescription;

  @NonNull
  public final FontTextView eventSubtitle;

  @NonNull
  public final FontTextView eventTitle;

  @NonNull
  public final FontTextView theater;

  @NonNull
  public final FontTextView type;

  /**
   * Holds the model the implementation stored; getViewModel returns it as is.
   */
  @Nullable
  protected EventVM mViewModel;

  /**
   * Stores the views in the order they are passed, so an implementation must give bgImage,
   * eventDescription, eventSubtitle, eventTitle, theater and type in exactly this sequence.
   */
  protected ItemEventAsLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, FontTextView eventDescription, FontTextView eventSubtitle, FontTextView eventTitle, FontTextView theater, FontTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.eventDescription = eventDescription;
    this.eventSubtitle = eventSubtitle;
    this.eventTitle = eventTitle;
    this.theater = theater;
    this.type = type;
  }

  /**
   * Implementations must store the model and schedule a rebind; null is accepted by the signature.
   */
  public abstract void setViewModel(@Nullable EventVM viewModel);

  @Nullable
  public EventVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventAsLandscapeBinding>inflateInternal(inflater, R.layout.item_event_as_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventAsLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEventAsLandscapeBinding>inflateInternal(inflater, R.layout.item_event_as_landscape, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_event_as_landscape and reuses its child views as the
   * fields.
   */
  public static ItemEventAsLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventAsLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventAsLandscapeBinding)bind(component, view, R.layout.item_event_as_landscape);
  }
}
