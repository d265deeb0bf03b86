/*
 * Binds the validation screen. It finds the back-to-home button, image, info and title text views
 * by id, and wraps the included separator in its own ViewSeparatorBinding, all kept with the
 * ConstraintLayout root. Lookups stop at the first missing id, which is named in the
 * NullPointerException thrown.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public final class FragmentValidationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton backToHomeButton;

  @NonNull
  public final ImageView image;

  /**
   * The included layout is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final ViewSeparatorBinding include;

  @NonNull
  public final FontTextView infos;

  @NonNull
  public final FontTextView title;

  private FragmentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton backToHomeButton, @NonNull ImageView image,
      @NonNull ViewSeparatorBinding include, @NonNull FontTextView infos,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.image = image;
    this.include = include;
    this.infos = infos;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_home_button;
      RoundedButton backToHomeButton = rootView.findViewById(id);
      if (backToHomeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is first found as a plain view, so the usual missing-id check applies before
      // it is bound.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // ViewSeparatorBinding.bind is given the included view as its root, so its own lookups run
      // inside that subtree.
      ViewSeparatorBinding binding_include = ViewSeparatorBinding.bind(include);

      id = R.id.infos;
      FontTextView infos = rootView.findViewById(id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentValidationBinding((ConstraintLayout) rootView, backToHomeButton, image,
          binding_include, infos, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
