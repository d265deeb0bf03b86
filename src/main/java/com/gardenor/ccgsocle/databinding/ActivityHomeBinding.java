/*
 * Binds the activity_home layout, whose root FrameLayout is also exposed as homeContentContainer.
 * inflate creates the tree without attaching it, adds it to the parent only when asked, and hands
 * it to bind, which wraps the same view in both fields.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class ActivityHomeBinding implements ViewBinding {
  
  private final FrameLayout rootView;

  
  public final FrameLayout homeContentContainer;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeContentContainer) {
    this.rootView = rootView;
    this.homeContentContainer = homeContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added below rather than by inflate, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    
      // The container is the root view itself, cast rather than looked up, so a root of another
      // class fails here with ClassCastException.
      FrameLayout homeContentContainer = (FrameLayout) rootView;

      return new ActivityHomeBinding((FrameLayout) rootView, homeContentContainer);
        }
}
