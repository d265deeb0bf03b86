/*
 * Holds typed references to the settings screen's views (text fields, a logo image and three
 * NotificationSwitchView toggles) plus a SettingsVM slot. inflate creates the views from
 * R.layout.fragment_settings, and bind wraps an existing root. Each overload without a component
 * delegates with DataBindingUtil.getDefaultComponent(). A subclass's setViewModel must store
 * mViewModel, which getViewModel returns and which stays null until then.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings.SettingsVM;
import com.gardenor.ccgsocle.views.settings.NotificationSwitchView;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the fragment_settings layout. It holds the view references and the bound
 * SettingsVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView address;

  @NonNull
  public final FontTextView design;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView rights;

  @NonNull
  public final ImageView settingsLogoAc;

  /**
   * Each of the three switches is its own view. Nothing here ties their states to each other or to
   * mViewModel.
   */
  @NonNull
  public final NotificationSwitchView switchAlertMovieOut;

  @NonNull
  public final NotificationSwitchView switchAlertSpecialEvents;

  @NonNull
  public final NotificationSwitchView switchBeginingOfShowtime;

  @NonNull
  public final FontTextView version;

  /**
   * Protected so the subclass can write it. Outside code only reads it through getViewModel.
   */
  @Nullable
  protected SettingsVM mViewModel;

  /**
   * The view arguments follow the field order after the three base-class values. Each is stored
   * once and, since the fields are final, never reassigned.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView address, FontTextView design, FontTextView name, FontTextView rights, ImageView settingsLogoAc, NotificationSwitchView switchAlertMovieOut, NotificationSwitchView switchAlertSpecialEvents, NotificationSwitchView switchBeginingOfShowtime, FontTextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.design = design;
    this.name = name;
    this.rights = rights;
    this.settingsLogoAc = settingsLogoAc;
    this.switchAlertMovieOut = switchAlertMovieOut;
    this.switchAlertSpecialEvents = switchAlertSpecialEvents;
    this.switchBeginingOfShowtime = switchBeginingOfShowtime;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable SettingsVM viewModel);

  @Nullable
  public SettingsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes take effect only once the view is
    // added to a ViewGroup.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_settings layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
