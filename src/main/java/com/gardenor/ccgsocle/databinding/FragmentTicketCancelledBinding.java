/*
 * Gives typed access to the ticket-cancelled screen. inflate builds the layout, and bind finds its
 * back-to-home button, two text views, guideline and image by id and keeps them with the
 * ConstraintLayout root. A missing view stops binding with a NullPointerException carrying that
 * view's resource name.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentTicketCancelledBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton backToHomeButtonCancel;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final FontTextView textViewCancelOk;

  private FragmentTicketCancelledBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton backToHomeButtonCancel, @NonNull FontTextView fontTextView,
      @NonNull Guideline guideline, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout relativeLayout, @NonNull FontTextView textViewCancelOk) {
    this.rootView = rootView;
    this.backToHomeButtonCancel = backToHomeButtonCancel;
    this.fontTextView = fontTextView;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.relativeLayout = relativeLayout;
    this.textViewCancelOk = textViewCancelOk;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a root with no parent-supplied layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. Passing true with a
    // null parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_ticket_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCancelledBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing id ends the block with id still set to it.
    missingId: {
      id = R.id.back_to_home_button_cancel;
      RoundedButton backToHomeButtonCancel = rootView.findViewById(id);
      if (backToHomeButtonCancel == null) {
        break missingId;
      }

      id = R.id.fontTextView;
      FontTextView fontTextView = rootView.findViewById(id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // relativeLayout is the root itself, not a child, so it needs no lookup or null check. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_cancel_ok;
      FontTextView textViewCancelOk = rootView.findViewById(id);
      if (textViewCancelOk == null) {
        break missingId;
      }

      return new FragmentTicketCancelledBinding((ConstraintLayout) rootView,
          backToHomeButtonCancel, fontTextView, guideline, imageView4, relativeLayout,
          textViewCancelOk);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
