/*
 * Typed entry points for the item_horizontal_movie_with_preview_warning layout, with a row
 * container, poster and title, plus a HorizontalMovieVM.
 * ItemHorizontalMovieWithPreviewWarningBindingImpl calls this constructor with the views from its
 * mapped slots 0, 1 and 3 and a count of 1 observed object. Its setViewModel both stores
 * mViewModel and schedules a rebind. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which all use this layout's id.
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
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM;
import com.gardenor.util.view.ForegroundLinearLayout;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the item_horizontal_movie_with_preview_warning layout. It holds the view
 * references and the bound HorizontalMovieVM, and subclasses must store the variables in their
 * setters.
 */
public abstract class ItemHorizontalMovieWithPreviewWarningBinding extends ViewDataBinding {
  /**
   * The click target of the row: the Impl subclass attaches its click listener to this view.
   */
  @NonNull
  public final ForegroundLinearLayout movieInformations;

  /**
   * The Impl passes this view to BindingAdapters.setPoster with the view model's poster URL.
   */
  @NonNull
  public final ImageView moviePoster;

  /**
   * The Impl sets this view's text from the view model's title, which can be null.
   */
  @NonNull
  public final FontTextView movieTitle;

  /**
   * Null before the first setViewModel, and null again if null is bound.
   */
  @Nullable
  protected HorizontalMovieVM mViewModel;

  /**
   * Stores the views unchanged. The Impl passes _localFieldCount 1, the slot it uses for the view
   * model.
   */
  protected ItemHorizontalMovieWithPreviewWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, ForegroundLinearLayout movieInformations, ImageView moviePoster, FontTextView movieTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movieInformations = movieInformations;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
  }

  /**
   * The Impl registers the value for change events, stores it and requests a rebind, so the views
   * change on the next binding pass rather than here.
   */
  public abstract void setViewModel(@Nullable HorizontalMovieVM viewModel);

  /**
   * Returns the last stored value without side effects.
   */
  @Nullable
  public HorizontalMovieVM getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the row to root at once. False only uses root for layout parameters.
   */
  @NonNull
  public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalMovieWithPreviewWarningBinding>inflateInternal(inflater, R.layout.item_horizontal_movie_with_preview_warning, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalMovieWithPreviewWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalMovieWithPreviewWarningBinding>inflateInternal(inflater, R.layout.item_horizontal_movie_with_preview_warning, null, false, component);
  }

  /**
   * Casts the binding found for this layout id. The view should be the layout's root.
   */
  public static ItemHorizontalMovieWithPreviewWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalMovieWithPreviewWarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHorizontalMovieWithPreviewWarningBinding)bind(component, view, R.layout.item_horizontal_movie_with_preview_warning);
  }
}
