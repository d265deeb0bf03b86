/*
 * Holds the image and name views of item_concession_family together with the ConcessionFamilyVM
 * bound to them. Callers get an instance through inflate or bind, both routed through
 * DataBindingUtil with this layout id so the matching subclass is built. The model is then set
 * with that subclass's setViewModel and read back with getViewModel.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_concession_family layout. It holds the view references and the bound
 * ConcessionFamilyVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ItemConcessionFamilyBinding extends ViewDataBinding {
  /**
   * Fixed at construction and non-null for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FontTextView tvName;

  /**
   * Set by subclasses only; getViewModel returns null until then.
   */
  @Nullable
  protected ConcessionFamilyVM mViewModel;

  protected ItemConcessionFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, FontTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ConcessionFamilyVM viewModel);

  @Nullable
  public ConcessionFamilyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemConcessionFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConcessionFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A DataBindingComponent supplies instance binding adapters; this overload hands the given one
    // to the new binding.
    return ViewDataBinding.<ItemConcessionFamilyBinding>inflateInternal(inflater, R.layout.item_concession_family, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConcessionFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is returned detached, and its XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConcessionFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemConcessionFamilyBinding>inflateInternal(inflater, R.layout.item_concession_family, null, false, component);
  }

  public static ItemConcessionFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConcessionFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an existing view of this layout; the cast holds because the layout
    // id picks the class.
    return (ItemConcessionFamilyBinding)bind(component, view, R.layout.item_concession_family);
  }
}
