/*
 * Gives typed access to the theater block layout: its address, phone and technical-details texts,
 * two container rows, and the contact, route and alert buttons. The layout is reached by inflating
 * it, with or without a parent, or by wrapping a root inflated elsewhere. Every path ends in one
 * library call keyed to view_common_block_my_theater that builds the concrete binding, and the
 * view model slot is filled only through the subclass's setViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM;
import com.gardenor.ccgsocle.views.base.AutoAlertButton;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_common_block_my_theater layout. It holds the view references and the bound
 * CommonBlockMyTheaterVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewCommonBlockMyTheaterBinding extends ViewDataBinding {
  /**
   * The fields below arrive already resolved and cast by the concrete binding; each is final and
   * non-null.
   */
  @NonNull
  public final AutoAlertButton alertButton;

  @NonNull
  public final RoundedButton buttonContact;

  @NonNull
  public final RoundedButton buttonRoute;

  @NonNull
  public final LinearLayout commonPart;

  @NonNull
  public final LinearLayout llCinemaAttributes;

  @NonNull
  public final FontTextView technicDetails;

  @NonNull
  public final FontTextView theaterAddress;

  @NonNull
  public final FontTextView theaterPhone;

  @Nullable
  protected CommonBlockMyTheaterVM mViewModel;

  /**
   * Arguments of the same type, two RoundedButtons, two LinearLayouts and three FontTextViews, are
   * told apart only by position, so a swapped order is still accepted and binds the wrong views.
   */
  protected ViewCommonBlockMyTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoAlertButton alertButton, RoundedButton buttonContact, RoundedButton buttonRoute, LinearLayout commonPart, LinearLayout llCinemaAttributes, FontTextView technicDetails, FontTextView theaterAddress, FontTextView theaterPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertButton = alertButton;
    this.buttonContact = buttonContact;
    this.buttonRoute = buttonRoute;
    this.commonPart = commonPart;
    this.llCinemaAttributes = llCinemaAttributes;
    this.technicDetails = technicDetails;
    this.theaterAddress = theaterAddress;
    this.theaterPhone = theaterPhone;
  }

  public abstract void setViewModel(@Nullable CommonBlockMyTheaterVM viewModel);

  /**
   * Returns what the concrete setViewModel last stored; null before it runs or after null is
   * passed.
   */
  @Nullable
  public CommonBlockMyTheaterVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the block is added to root at once; with false it only borrows root's
   * layout parameters.
   */
  @NonNull
  public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCommonBlockMyTheaterBinding>inflateInternal(inflater, R.layout.view_common_block_my_theater, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonBlockMyTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so root-level layout attributes that need a parent's LayoutParams
    // are not applied.
    return ViewDataBinding.<ViewCommonBlockMyTheaterBinding>inflateInternal(inflater, R.layout.view_common_block_my_theater, null, false, component);
  }

  public static ViewCommonBlockMyTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast holds only when the view was inflated from this layout.
   */
  @Deprecated
  public static ViewCommonBlockMyTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCommonBlockMyTheaterBinding)bind(component, view, R.layout.view_common_block_my_theater);
  }
}
