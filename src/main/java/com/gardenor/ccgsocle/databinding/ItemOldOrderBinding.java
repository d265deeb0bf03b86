/*
 * Holds the three view references of the past order cell (date, poster, title) and the bound
 * OldOrderVM, and offers static ways to obtain one. The inflate overloads load
 * R.layout.item_old_order through ViewDataBinding.inflateInternal, while the bind overloads attach
 * to a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default component. setViewModel is left to the subclass, and getViewModel only
 * reads back what that setter stored.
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
import com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_old_order layout. It holds the view references and the bound OldOrderVM,
 * and subclasses must store the variables in their setters.
 */
public abstract class ItemOldOrderBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView date;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  /**
   * Stays null until a subclass setter assigns it, so getViewModel returns null before the first
   * setViewModel call.
   */
  @Nullable
  protected OldOrderVM mViewModel;

  /**
   * _localFieldCount tells the base binding how many observed slots the subclass uses; the three
   * views arrive already cast from the mapped array.
   */
  protected ItemOldOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView date, ImageView moviePoster, FontTextView movieTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
  }

  public abstract void setViewModel(@Nullable OldOrderVM viewModel);

  @Nullable
  public OldOrderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOldOrderBinding>inflateInternal(inflater, R.layout.item_old_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, and its layout
    // attributes have no container to be resolved against.
    return ViewDataBinding.<ItemOldOrderBinding>inflateInternal(inflater, R.layout.item_old_order, null, false, component);
  }

  public static ItemOldOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOldOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOldOrderBinding)bind(component, view, R.layout.item_old_order);
  }
}
