/*
 * Exposes the three views of the item_special_offer card and the BaseViewModel last handed to the
 * binding: a description text view, an image and a title text view. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with the layout id. They return the
 * concrete binding, whose setViewModel fills the field that getViewModel reads.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_special_offer layout. It holds the view references and the bound
 * BaseViewModel, and subclasses must store the variables in their setters.
 */
public abstract class ItemSpecialOfferBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView specialOfferDescription;

  @NonNull
  public final ImageView specialOfferImage;

  @NonNull
  public final FontTextView specialOfferTitle;

  /**
   * Null until setViewModel receives a model.
   */
  @Nullable
  protected BaseViewModel mViewModel;

  /**
   * Views arrive in the order description, image, title, which differs from their order in the
   * bindings array; the subclass passes indexes 3, 1 and 2 into these parameters.
   */
  protected ItemSpecialOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView specialOfferDescription, ImageView specialOfferImage, FontTextView specialOfferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialOfferDescription = specialOfferDescription;
    this.specialOfferImage = specialOfferImage;
    this.specialOfferTitle = specialOfferTitle;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; the binding for the card is returned
    // either way.
    return ViewDataBinding.<ItemSpecialOfferBinding>inflateInternal(inflater, R.layout.item_special_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the card stays detached until the caller adds it.
    return ViewDataBinding.<ItemSpecialOfferBinding>inflateInternal(inflater, R.layout.item_special_offer, null, false, component);
  }

  public static ItemSpecialOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_special_offer layout, or the cast to this
    // type does not hold.
    return (ItemSpecialOfferBinding)bind(component, view, R.layout.item_special_offer);
  }
}
