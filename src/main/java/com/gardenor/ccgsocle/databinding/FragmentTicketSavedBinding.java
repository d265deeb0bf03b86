/*
 * Binds the ticket-saved layout. inflate creates it from R.layout.fragment_ticket_saved, and bind
 * finds the back-to-home button, image, next layout, progress bar and two text views by id,
 * keeping them with the RelativeLayout root. All six views must exist; the first one missing ends
 * binding with a NullPointerException naming it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentTicketSavedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedButton backToHomeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FontTextView synchInfoText;

  @NonNull
  public final FontTextView titleOrderSaved;

  private FragmentTicketSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedButton backToHomeButton, @NonNull ImageView imageView,
      @NonNull LinearLayout nextLayout, @NonNull ProgressBar progressBar,
      @NonNull FontTextView synchInfoText, @NonNull FontTextView titleOrderSaved) {
    // All fields are final and set once here. Callers get instances only through inflate or bind.
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.imageView = imageView;
    this.nextLayout = nextLayout;
    this.progressBar = progressBar;
    this.synchInfoText = synchInfoText;
    this.titleOrderSaved = titleOrderSaved;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // addView call below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketSavedBinding bind(@NonNull View rootView) {
    int id;
    // For example, if next_layout is absent, the button and image lookups succeed, id is set to
    // next_layout, the null check breaks out, and the message names next_layout.
    missingId: {
      id = R.id.back_to_home_button;
      RoundedButton backToHomeButton = rootView.findViewById(id);
      if (backToHomeButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.synch_info_text;
      FontTextView synchInfoText = rootView.findViewById(id);
      if (synchInfoText == null) {
        break missingId;
      }

      id = R.id.title_order_saved;
      FontTextView titleOrderSaved = rootView.findViewById(id);
      if (titleOrderSaved == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root has another
      // type.
      return new FragmentTicketSavedBinding((RelativeLayout) rootView, backToHomeButton, imageView,
          nextLayout, progressBar, synchInfoText, titleOrderSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
