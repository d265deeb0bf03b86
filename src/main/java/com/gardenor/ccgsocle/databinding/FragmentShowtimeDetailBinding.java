/*
 * Exposes the showtime detail screen's views together with a ShowtimeFragmentVM slot. These are a
 * ConstraintLayout holding movie and theater text, a poster and three other images, and five
 * action buttons. The static inflate methods build them from R.layout.fragment_showtime_detail,
 * bind wraps an existing root, and the shorter overloads pass the default binding component.
 * guidelineVerMiddle and tvCertificate are annotated @Nullable, so callers must check them before
 * use. setViewModel belongs to a subclass and must assign mViewModel for getViewModel to return
 * it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the fragment_showtime_detail layout. It holds the view references and the bound
 * ShowtimeFragmentVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class FragmentShowtimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseContent;

  @NonNull
  public final RoundedButton btAddToCalendar;

  @NonNull
  public final RoundedButton btDirections;

  @NonNull
  public final RoundedButton btPurchase;

  @NonNull
  public final RoundedButton btShare;

  @NonNull
  public final RoundedButton btShareFacebook;

  @NonNull
  public final FontTextView date;

  @Nullable
  public final Guideline guidelineVerMiddle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final FontTextView movieTitle;

  @NonNull
  public final FontTextView theaterName;

  @NonNull
  public final FontTextView tvAmenities;

  /**
   * Nullable like guidelineVerMiddle. Code that sets certificate text must null-check this field
   * first.
   */
  @Nullable
  public final FontTextView tvCertificate;

  @NonNull
  public final FontTextView tvTime;

  @Nullable
  protected ShowtimeFragmentVM mViewModel;

  /**
   * Seventeen view arguments follow the base values in field order. Each is assigned once to its
   * final field.
   */
  protected FragmentShowtimeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout baseContent, RoundedButton btAddToCalendar, RoundedButton btDirections, RoundedButton btPurchase, RoundedButton btShare, RoundedButton btShareFacebook, FontTextView date, Guideline guidelineVerMiddle, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView moviePoster, FontTextView movieTitle, FontTextView theaterName, FontTextView tvAmenities, FontTextView tvCertificate, FontTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContent = baseContent;
    this.btAddToCalendar = btAddToCalendar;
    this.btDirections = btDirections;
    this.btPurchase = btPurchase;
    this.btShare = btShare;
    this.btShareFacebook = btShareFacebook;
    this.date = date;
    this.guidelineVerMiddle = guidelineVerMiddle;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.theaterName = theaterName;
    this.tvAmenities = tvAmenities;
    this.tvCertificate = tvCertificate;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable ShowtimeFragmentVM viewModel);

  @Nullable
  public ShowtimeFragmentVM getViewModel() {
    // Returns the subclass's stored model, or null before setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static FragmentShowtimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowtimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<FragmentShowtimeDetailBinding>inflateInternal(inflater, R.layout.fragment_showtime_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowtimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowtimeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller adds getRoot() to a ViewGroup later.
    return ViewDataBinding.<FragmentShowtimeDetailBinding>inflateInternal(inflater, R.layout.fragment_showtime_detail, null, false, component);
  }

  public static FragmentShowtimeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowtimeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_showtime_detail layout.
    return (FragmentShowtimeDetailBinding)bind(component, view, R.layout.fragment_showtime_detail);
  }
}
