/*
 * Holds typed references to the views of the view_showtimes_container layout: a LinearLayout root
 * with an amenities container, a flexbox holding showtime views and a title text. inflate creates
 * the layout and hands it to bind. bind looks up each child by id and fails with a
 * NullPointerException naming the first id not found.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.amenities.AmenitiesContainerView;
import com.gardenor.util.view.font.FontTextView;

public final class ViewShowtimesContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmenitiesContainerView amenitiesContainer;

  @NonNull
  public final FlexboxLayout containerOfShowtimesViews;

  @NonNull
  public final FontTextView containerTitle;

  private ViewShowtimesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AmenitiesContainerView amenitiesContainer,
      @NonNull FlexboxLayout containerOfShowtimesViews, @NonNull FontTextView containerTitle) {
    this.rootView = rootView;
    this.amenitiesContainer = amenitiesContainer;
    this.containerOfShowtimesViews = containerOfShowtimesViews;
    this.containerTitle = containerTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowtimesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowtimesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters and attaching is done separately, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_showtimes_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowtimesContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the message below reports.
    missingId: {
      id = R.id.amenities_container;
      AmenitiesContainerView amenitiesContainer = rootView.findViewById(id);
      if (amenitiesContainer == null) {
        break missingId;
      }

      id = R.id.container_of_showtimes_views;
      FlexboxLayout containerOfShowtimesViews = rootView.findViewById(id);
      if (containerOfShowtimesViews == null) {
        break missingId;
      }

      id = R.id.container_title;
      FontTextView containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other view type fails this cast.
      return new ViewShowtimesContainerBinding((LinearLayout) rootView, amenitiesContainer,
          containerOfShowtimesViews, containerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
