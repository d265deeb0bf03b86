/*
 * Holds typed references into a small FrameLayout-rooted layout with an ImageView and a TextView
 * describing it. Inflation goes through bind. bind finds amenity and then tv_amenity_description
 * by ID, and throws a NullPointerException naming the first one that is absent.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class ViewAmenityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView amenity;

  @NonNull
  public final TextView tvAmenityDescription;

  private ViewAmenityBinding(@NonNull FrameLayout rootView, @NonNull ImageView amenity,
      @NonNull TextView tvAmenityDescription) {
    this.rootView = rootView;
    this.amenity = amenity;
    this.tvAmenityDescription = tvAmenityDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, attaching happens below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_amenity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmenityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If amenity is found but tv_amenity_description is
    // not, the exception names tv_amenity_description.
    missingId: {
      id = R.id.amenity;
      ImageView amenity = rootView.findViewById(id);
      if (amenity == null) {
        break missingId;
      }

      id = R.id.tv_amenity_description;
      TextView tvAmenityDescription = rootView.findViewById(id);
      if (tvAmenityDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a FrameLayout.
      return new ViewAmenityBinding((FrameLayout) rootView, amenity, tvAmenityDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
