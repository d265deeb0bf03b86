/*
 * Binds the bottom_bar layout: a FrameLayout root with a background view, an overlay view and a
 * LinearLayout that holds the bar items. bind finds the three children by id in that order and
 * reports the first one missing by resource name. inflate creates the tree, optionally attaches it
 * to a parent, then binds it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottombarBackground;

  @NonNull
  public final View bottombarBackgroundOverlay;

  @NonNull
  public final LinearLayout itemsContainer;

  private BottomBarBinding(@NonNull FrameLayout rootView, @NonNull View bottombarBackground,
      @NonNull View bottombarBackgroundOverlay, @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.bottombarBackground = bottombarBackground;
    this.bottombarBackgroundOverlay = bottombarBackgroundOverlay;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies only layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A break out of this block carries id to the throw, so if the overlay is missing the message
    // names bottombar_background_overlay and the items container is never looked up.
    missingId: {
      id = R.id.bottombar_background;
      // Typed as a plain View, so a view of any class with this id is accepted.
      View bottombarBackground = rootView.findViewById(id);
      if (bottombarBackground == null) {
        break missingId;
      }

      id = R.id.bottombar_background_overlay;
      View bottombarBackgroundOverlay = rootView.findViewById(id);
      if (bottombarBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = rootView.findViewById(id);
      if (itemsContainer == null) {
        break missingId;
      }

      // Returned only when all three views were found; the root is cast to FrameLayout unchecked.
      return new BottomBarBinding((FrameLayout) rootView, bottombarBackground,
          bottombarBackgroundOverlay, itemsContainer);
    }
    // Resolves the id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
