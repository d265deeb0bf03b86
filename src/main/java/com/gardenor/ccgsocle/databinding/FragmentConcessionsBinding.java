/*
 * Defines the concessions screen's binding contract: a listing container, a promotional image and
 * text view, and the bound ConcessionVM. Every inflate variant funnels into inflateInternal with
 * the fragment_concessions layout id, using the default component when none is given. The bind
 * variants build a binding around a view tree that already exists. The concrete subclass supplies
 * the three views through the protected constructor and implements setViewModel.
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
import com.gardenor.ccgsocle.mvvm.listing.concession.ConcessionListingContainerView;
import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the fragment_concessions layout. It holds the view references and the bound
 * ConcessionVM, and subclasses must store the variables in their setters.
 */
public abstract class FragmentConcessionsBinding extends ViewDataBinding {
  @NonNull
  public final ConcessionListingContainerView concessionListing;

  @NonNull
  public final ImageView promotionalImage;

  @NonNull
  public final FontTextView promotionalText;

  /**
   * Holds whatever the subclass's setViewModel last stored; it stays null before the first call.
   */
  @Nullable
  protected ConcessionVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * references are final and assigned once.
   */
  protected FragmentConcessionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConcessionListingContainerView concessionListing, ImageView promotionalImage, FontTextView promotionalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concessionListing = concessionListing;
    this.promotionalImage = promotionalImage;
    this.promotionalText = promotionalText;
  }

  /**
   * Implementations record the model and request a rebind; a null value is allowed.
   */
  public abstract void setViewModel(@Nullable ConcessionVM viewModel);

  @Nullable
  public ConcessionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConcessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters; the view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentConcessionsBinding>inflateInternal(inflater, R.layout.fragment_concessions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcessionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and returned unattached.
    return ViewDataBinding.<FragmentConcessionsBinding>inflateInternal(inflater, R.layout.fragment_concessions, null, false, component);
  }

  public static FragmentConcessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcessionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by the fragment_concessions layout id and casts it to this
    // type.
    return (FragmentConcessionsBinding)bind(component, view, R.layout.fragment_concessions);
  }
}
