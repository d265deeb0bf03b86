/*
 * Binds a RelativeLayout-rooted input row holding an EditText, a FontTextView for error text, an
 * ImageView and the FrameLayout around it. inflate turns the layout into views and hands the root
 * to bind. bind fetches the four children by ID in declaration order and builds the instance only
 * once every one is found. Otherwise it throws a NullPointerException with the missing ID's
 * resource name.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class ViewAccountEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final FontTextView errorText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  private ViewAccountEdittextBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull FontTextView errorText, @NonNull ImageView icon,
      @NonNull FrameLayout iconContainer) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.errorText = errorText;
    this.icon = icon;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewAccountEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_edittext, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If edittext and error_text resolve but icon does not, id
    // stays at icon, the message names it, and icon_container is never searched.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.error_text;
      FontTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root is another type fails here with
      // ClassCastException, even after every child was found.
      return new ViewAccountEdittextBinding((RelativeLayout) rootView, edittext, errorText, icon,
          iconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
