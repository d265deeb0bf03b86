/*
 * Holds typed references to the seven views of the view_ticket layout, whose children are inflated
 * straight into a caller-supplied parent rather than under their own root. inflate adds the layout
 * to the parent and then binds against that parent, so getRoot returns the parent view. bind looks
 * up each id in turn and throws a NullPointerException naming the first one that is absent.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.ticket.TicketShapedForeground;

import java.util.Objects;

public final class ViewTicketBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGradient;

  @NonNull
  public final TicketShapedForeground flContainer;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final Guideline topGradient;

  @NonNull
  public final ImageView viewShadow;

  @NonNull
  public final View whiteForeground;

  private ViewTicketBinding(@NonNull View rootView, @NonNull Guideline bottomGradient,
      @NonNull TicketShapedForeground flContainer, @NonNull View gradient,
      @NonNull ImageView ivPoster, @NonNull Guideline topGradient, @NonNull ImageView viewShadow,
      @NonNull View whiteForeground) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.flContainer = flContainer;
    this.gradient = gradient;
    this.ivPoster = ivPoster;
    this.topGradient = topGradient;
    this.viewShadow = viewShadow;
    this.whiteForeground = whiteForeground;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" when no parent is given, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the inflated views to it, which is why bind is
    // then run on parent itself.
    inflater.inflate(R.layout.view_ticket, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the first one in this
    // sequence is named.
    missingId: {
      id = R.id.bottom_gradient;
      Guideline bottomGradient = rootView.findViewById(id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.fl_container;
      TicketShapedForeground flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      Guideline topGradient = rootView.findViewById(id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      ImageView viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.white_foreground;
      View whiteForeground = rootView.findViewById(id);
      if (whiteForeground == null) {
        break missingId;
      }

      return new ViewTicketBinding(rootView, bottomGradient, flContainer, gradient, ivPoster,
          topGradient, viewShadow, whiteForeground);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
