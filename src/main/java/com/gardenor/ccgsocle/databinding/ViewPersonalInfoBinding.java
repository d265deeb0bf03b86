/*
 * Gives typed access to the icon, title and value views of the personal info layout and to its
 * PersonalInfoVM variable. The inflate and bind overloads resolve R.layout.view_personal_info
 * through ViewDataBinding. The versions that take no component pass DataBindingUtil's default one.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_personal_info layout. It holds the view references and the bound
 * PersonalInfoVM, and subclasses must store the variables in their setters.
 */
public abstract class ViewPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView value;

  @Nullable
  protected PersonalInfoVM mViewModel;

  /**
   * The three views are already resolved by the subclass's binding map, and _localFieldCount is
   * how many observed objects the base class tracks (1 in ViewPersonalInfoBindingImpl).
   */
  protected ViewPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, FontTextView title, FontTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  public abstract void setViewModel(@Nullable PersonalInfoVM viewModel);

  @Nullable
  public PersonalInfoVM getViewModel() {
    // Holds the model last passed to setViewModel, and null before any has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, which makes the cast to this type hold.
    return ViewDataBinding.<ViewPersonalInfoBinding>inflateInternal(inflater, R.layout.view_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ViewPersonalInfoBinding>inflateInternal(inflater, R.layout.view_personal_info, null, false, component);
  }

  public static ViewPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated view_personal_info layout, since the binding is
    // looked up by that layout id.
    return (ViewPersonalInfoBinding)bind(component, view, R.layout.view_personal_info);
  }
}
