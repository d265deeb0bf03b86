/*
 * Gives typed access to the fragment_not_paged_my_theater layout. The static inflate and bind
 * methods create a FragmentNotPagedMyTheaterBinding from a LayoutInflater or from an existing root
 * view. The binding exposes the content container, the error view, two frame blocks, the
 * guideline, the photo, the tariffs text view, the photo background view and the bound
 * NotPagedMyTheaterVM. The subclass supplies all eight views through the constructor and stores
 * mViewModel in setViewModel, and getViewModel reads that value back.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the fragment_not_paged_my_theater layout. It holds the view references and the bound
 * NotPagedMyTheaterVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentNotPagedMyTheaterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout flBlockMyTheatre;

  @NonNull
  public final FrameLayout flBlockTarifs;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivTheatrePhoto;

  @NonNull
  public final FontTextView tvTarifs;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewPhotoBackground;

  /**
   * Null until setViewModel runs, so callers of getViewModel must handle null.
   */
  @Nullable
  protected NotPagedMyTheaterVM mViewModel;

  /**
   * The eight views come already found in the inflated tree, in the same order as the fields are
   * declared; the local field count is forwarded unchanged.
   */
  protected FragmentNotPagedMyTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout baseContent, ErrorView errorView, FrameLayout flBlockMyTheatre, FrameLayout flBlockTarifs, Guideline guideline, ImageView ivTheatrePhoto, FontTextView tvTarifs, View viewPhotoBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContent = baseContent;
    this.errorView = errorView;
    this.flBlockMyTheatre = flBlockMyTheatre;
    this.flBlockTarifs = flBlockTarifs;
    this.guideline = guideline;
    this.ivTheatrePhoto = ivTheatrePhoto;
    this.tvTarifs = tvTarifs;
    this.viewPhotoBackground = viewPhotoBackground;
  }

  public abstract void setViewModel(@Nullable NotPagedMyTheaterVM viewModel);

  @Nullable
  public NotPagedMyTheaterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_not_paged_my_theater; with attachToRoot false the root argument only
    // supplies layout parameters, and with true and a non-null root the tree is added to it.
    return ViewDataBinding.<FragmentNotPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_not_paged_my_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotPagedMyTheaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentNotPagedMyTheaterBinding>inflateInternal(inflater, R.layout.fragment_not_paged_my_theater, null, false, component);
  }

  public static FragmentNotPagedMyTheaterBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotPagedMyTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_not_paged_my_theater; the cast
    // assumes a binding of this type comes back.
    return (FragmentNotPagedMyTheaterBinding)bind(component, view, R.layout.fragment_not_paged_my_theater);
  }
}
