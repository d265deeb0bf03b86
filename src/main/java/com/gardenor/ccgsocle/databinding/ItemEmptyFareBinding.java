/*
 * Gives typed access to the item_empty_fare layout, whose only exposed view is its FrameLayout
 * root.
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

public final class ItemEmptyFareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemEmptyFareBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params apply, then adds the view by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFareBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException naming rootView. The cast below is unchecked,
    // so a root that is not a FrameLayout fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyFareBinding((FrameLayout) rootView);
  }
}
