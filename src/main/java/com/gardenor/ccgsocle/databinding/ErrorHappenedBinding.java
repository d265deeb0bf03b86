/*
 * Binds the error_happened layout: a LinearLayout root holding a RoundedButton for reloading and a
 * FontTextView for the error message. inflate builds the tree, attaches it only when asked and
 * calls bind. bind fetches both views and throws a NullPointerException naming the first missing
 * id.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class ErrorHappenedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedButton reloadButton;

  @NonNull
  public final FontTextView tvErrorMessage;

  private ErrorHappenedBinding(@NonNull LinearLayout rootView, @NonNull RoundedButton reloadButton,
      @NonNull FontTextView tvErrorMessage) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorHappenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorHappenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_happened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorHappenedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If the reload button is missing, the block is left with id still R.id.reload_button, so the
    // message names it and the message text view is never looked up.
    missingId: {
      id = R.id.reload_button;
      RoundedButton reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      FontTextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Reached only when both views exist; the root is cast to LinearLayout without a check.
      return new ErrorHappenedBinding((LinearLayout) rootView, reloadButton, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
