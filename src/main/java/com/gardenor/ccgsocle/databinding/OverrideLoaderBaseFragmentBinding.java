/*
 * Gives typed access to a layout with a FrameLayout root that holds a content frame, an ErrorView
 * and a ProgressBar. Both inflate overloads pass the inflated root to bind. bind looks up each
 * child by ID and builds the instance through the private constructor. Code that already has the
 * inflated view can call bind directly.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.ErrorView;

public final class OverrideLoaderBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final ErrorView baseError;

  @NonNull
  public final ProgressBar progressBar;

  private OverrideLoaderBaseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContent, @NonNull ErrorView baseError,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.baseError = baseError;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverrideLoaderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not sized against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverrideLoaderBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches. The explicit addView below attaches
    // only on request, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.override_loader_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverrideLoaderBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's ID. For example, if
    // base_content resolves but base_error does not, the message names base_error and progress_bar
    // is never searched.
    missingId: {
      id = R.id.base_content;
      FrameLayout baseContent = rootView.findViewById(id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.base_error;
      ErrorView baseError = rootView.findViewById(id);
      if (baseError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new OverrideLoaderBaseFragmentBinding((FrameLayout) rootView, baseContent, baseError,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
