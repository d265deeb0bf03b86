/*
 * Binds the activity_video_player layout, whose root FrameLayout is exposed as both the root and
 * videoContainer. inflate builds the tree detached, attaches it only on request, then calls bind,
 * which wraps the same view twice.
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

public final class ActivityVideoPlayerBinding implements ViewBinding {
  
  private final FrameLayout rootView;

  
  public final FrameLayout videoContainer;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add to parent happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    
      // Takes the root itself rather than searching children; a root that is not a FrameLayout
      // makes bind throw ClassCastException.
      FrameLayout videoContainer = (FrameLayout) rootView;

      return new ActivityVideoPlayerBinding((FrameLayout) rootView, videoContainer);
        }
}
