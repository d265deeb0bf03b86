/*
 * Gives callers the view_movie_note_container layout as a typed object holding a
 * MovieNotesContainerVM. It exposes no view fields, so callers reach its views through the root
 * view. The inflate and bind overloads end in inflateInternal or bind with the
 * view_movie_note_container id, and the default component is used when none is passed.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM;

/**
 * Base type for the view_movie_note_container layout. It holds the view references and the bound
 * MovieNotesContainerVM, and subclasses must store the variables in their setters.
 */
public abstract class ViewMovieNoteContainerBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a value, and returned as-is by getViewModel.
   */
  @Nullable
  protected MovieNotesContainerVM mViewModel;

  /**
   * Only the component, root and observable slot count reach the base class, since there are no
   * view fields to fill.
   */
  protected ViewMovieNoteContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MovieNotesContainerVM viewModel);

  @Nullable
  public MovieNotesContainerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ViewMovieNoteContainerBinding>inflateInternal(inflater, R.layout.view_movie_note_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMovieNoteContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root with no parent layout params.
    return ViewDataBinding.<ViewMovieNoteContainerBinding>inflateInternal(inflater, R.layout.view_movie_note_container, null, false, component);
  }

  public static ViewMovieNoteContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMovieNoteContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_movie_note_container for this cast to hold.
    return (ViewMovieNoteContainerBinding)bind(component, view, R.layout.view_movie_note_container);
  }
}
