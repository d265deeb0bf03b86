/*
 * Typed handle on the fragment_card_details layout: seven views (card name, card number, remaining
 * credit, tip, QR code image, reload button, validity date) are public final fields, and the
 * CardDetailsFragmentVM enters through the abstract setViewModel and is read back by getViewModel.
 * All static inflate and bind overloads resolve R.layout.fragment_card_details through the data
 * binding library, with or without a parent view.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the fragment_card_details layout. It holds the view references and the bound
 * CardDetailsFragmentVM, and subclasses must store the variables in their setters.
 */
public abstract class FragmentCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView cardName;

  @NonNull
  public final FontTextView cardNumber;

  @NonNull
  public final FontTextView creditLeft;

  @NonNull
  public final FontTextView fidTip;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RoundedButton reloadButton;

  @NonNull
  public final FontTextView validDate;

  @Nullable
  protected CardDetailsFragmentVM mViewModel;

  /**
   * The subclass passes each view from its mapped slot array; five of the parameters share the
   * FontTextView type, so a swapped argument would still compile but put the wrong view behind the
   * field name.
   */
  protected FragmentCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView cardName, FontTextView cardNumber, FontTextView creditLeft, FontTextView fidTip, ImageView qrCode, RoundedButton reloadButton, FontTextView validDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.creditLeft = creditLeft;
    this.fidTip = fidTip;
    this.qrCode = qrCode;
    this.reloadButton = reloadButton;
    this.validDate = validDate;
  }

  /**
   * The implementation must store the view model in mViewModel, because getViewModel only reads
   * that field.
   */
  public abstract void setViewModel(@Nullable CardDetailsFragmentVM viewModel);

  @Nullable
  public CardDetailsFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot true the card views are
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached until the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<FragmentCardDetailsBinding>inflateInternal(inflater, R.layout.fragment_card_details, null, false, component);
  }

  public static FragmentCardDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_card_details instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view, and the result is cast to this
    // base type.
    return (FragmentCardDetailsBinding)bind(component, view, R.layout.fragment_card_details);
  }
}
