/*
 * Gives callers the view_movie_note layout as a typed object with the star view, its card
 * container, the grade text, the note-origin text and a MovieNoteVM. The inflate and bind
 * overloads all end in inflateInternal or bind with the view_movie_note id, using the default
 * component when none is passed. A parent binding can hold instances of this as included layouts
 * and push a MovieNoteVM into each through setViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM;
import com.gardenor.ccgsocle.views.base.FiveStarsView;
import com.gardenor.util.view.font.FontTextView;

/**
 * Base type for the view_movie_note layout. It holds the view references and the bound
 * MovieNoteVM, and subclasses must store mViewModel in setViewModel.
 */
public abstract class ViewMovieNoteBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once in the constructor and are non-null for the binding's
   * lifetime.
   */
  @NonNull
  public final FiveStarsView fiveStarView;

  @NonNull
  public final CardView fiveStarViewContainer;

  @NonNull
  public final FontTextView grade;

  @NonNull
  public final FontTextView noteOrigin;

  /**
   * Null until a subclass stores a view model, and null again if one is cleared by passing null.
   */
  @Nullable
  protected MovieNoteVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots reserved in the base class.
   */
  protected ViewMovieNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, FiveStarsView fiveStarView, CardView fiveStarViewContainer, FontTextView grade, FontTextView noteOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveStarView = fiveStarView;
    this.fiveStarViewContainer = fiveStarViewContainer;
    this.grade = grade;
    this.noteOrigin = noteOrigin;
  }

  /**
   * A container binding calls this with a child view model, possibly null.
   */
  public abstract void setViewModel(@Nullable MovieNoteVM viewModel);

  @Nullable
  public MovieNoteVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component through DataBindingUtil.getDefaultComponent(), which may return null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<ViewMovieNoteBinding>inflateInternal(inflater, R.layout.view_movie_note, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view is returned detached.
    return ViewDataBinding.<ViewMovieNoteBinding>inflateInternal(inflater, R.layout.view_movie_note, null, false, component);
  }

  public static ViewMovieNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_movie_note; the result is cast to this type.
    return (ViewMovieNoteBinding)bind(component, view, R.layout.view_movie_note);
  }
}
