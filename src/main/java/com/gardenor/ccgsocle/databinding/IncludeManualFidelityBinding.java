/*
 * Gives typed access to the seven views of the include_manual_fidelity layout and to the
 * AddFidelityCardParentVM bound to it. An instance comes from inflate or bind, which both hand the
 * layout id to DataBindingUtil so it can pick the concrete subclass; the caller then supplies a
 * model through setViewModel. The view fields never change after construction, and mViewModel
 * changes only through that subclass setter.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the include_manual_fidelity layout. It holds the view references and the bound
 * AddFidelityCardParentVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class IncludeManualFidelityBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set once in the constructor from the views found in the
   * inflated layout, so it stays non-null while the binding lives.
   */
  @NonNull
  public final IconedEditText cardNumber;

  @NonNull
  public final IconedEditText code;

  @NonNull
  public final FontTextView fillFiledsTv;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final IconedEditText name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedButton saveButton;

  /**
   * Only subclasses write this field; until one stores a model, getViewModel returns null.
   */
  @Nullable
  protected AddFidelityCardParentVM mViewModel;

  /**
   * _localFieldCount sizes the table of observed fields kept by ViewDataBinding.
   */
  protected IncludeManualFidelityBinding(Object _bindingComponent, View _root, int _localFieldCount, IconedEditText cardNumber, IconedEditText code, FontTextView fillFiledsTv, ConstraintLayout linearLayout2, IconedEditText name, ProgressBar progressBar, RoundedButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.code = code;
    this.fillFiledsTv = fillFiledsTv;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable AddFidelityCardParentVM viewModel);

  @Nullable
  public AddFidelityCardParentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default DataBindingComponent; with attachToRoot true the new root view is added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeManualFidelityBinding>inflateInternal(inflater, R.layout.include_manual_fidelity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeManualFidelityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeManualFidelityBinding>inflateInternal(inflater, R.layout.include_manual_fidelity, null, false, component);
  }

  public static IncludeManualFidelityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeManualFidelityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects the concrete class, so
    // the cast holds for such views.
    return (IncludeManualFidelityBinding)bind(component, view, R.layout.include_manual_fidelity);
  }
}
