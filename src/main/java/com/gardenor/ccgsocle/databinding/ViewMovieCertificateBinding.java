/*
 * Abstract data-binding base for view_movie_certificate, declaring the warningTitle ImageView and
 * a bindable MovieCertificateVM field that subclasses fill in. Its static inflate and bind methods
 * select the layout id and the binding component, then return the concrete binding that data
 * binding builds for that layout. The non-deprecated overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM;

public abstract class ViewMovieCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView warningTitle;

  /**
   * Written by subclasses in their setViewModel; getViewModel just returns the last value set,
   * which is null until a model is set.
   */
  @Bindable
  protected MovieCertificateVM mViewModel;

  /**
   * _localFieldCount gives the number of observable slots the subclass will register, which the
   * superclass needs before any registration happens.
   */
  protected ViewMovieCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView warningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningTitle = warningTitle;
  }

  public abstract void setViewModel(@Nullable MovieCertificateVM viewModel);

  @Nullable
  public MovieCertificateVM getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, inflateInternal attaches the inflated layout to root; with a null
   * root the layout is only inflated.
   */
  @NonNull
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMovieCertificateBinding>inflateInternal(inflater, R.layout.view_movie_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewMovieCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached with no parent, so the layout root gets no parent layout params.
    return ViewDataBinding.<ViewMovieCertificateBinding>inflateInternal(inflater, R.layout.view_movie_certificate, null, false, component);
  }

  @NonNull
  public static ViewMovieCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewMovieCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets ViewDataBinding bind the existing view against the layout id; the cast assumes the view
    // was inflated from view_movie_certificate.
    return (ViewMovieCertificateBinding)bind(component, view, R.layout.view_movie_certificate);
  }
}
