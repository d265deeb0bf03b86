/*
 * Exposes the scan button of include_scan_fidelity and the ScanFidelityCardVM bound to it. inflate
 * and bind pass this layout's id to DataBindingUtil, which picks the concrete binding. Storing the
 * model is left to that subclass's setViewModel, and getViewModel only returns what it stored.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Base type for the include_scan_fidelity layout. It holds the view references and the bound
 * ScanFidelityCardVM, and subclasses must store the variables in their setters.
 */
public abstract class IncludeScanFidelityBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed; the concrete binding attaches its click listener to this
   * button.
   */
  @NonNull
  public final RoundedButton scanButton;

  @Nullable
  protected ScanFidelityCardVM mViewModel;

  protected IncludeScanFidelityBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedButton scanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanButton = scanButton;
  }

  /**
   * Implementations must write mViewModel, because getViewModel reads nothing else.
   */
  public abstract void setViewModel(@Nullable ScanFidelityCardVM viewModel);

  @Nullable
  public ScanFidelityCardVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_scan_fidelity, adding the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<IncludeScanFidelityBinding>inflateInternal(inflater, R.layout.include_scan_fidelity, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root view's XML layout parameters, and the caller
    // must add the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeScanFidelityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeScanFidelityBinding>inflateInternal(inflater, R.layout.include_scan_fidelity, null, false, component);
  }

  public static IncludeScanFidelityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeScanFidelityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id decides the concrete class
    // behind the cast.
    return (IncludeScanFidelityBinding)bind(component, view, R.layout.include_scan_fidelity);
  }
}
