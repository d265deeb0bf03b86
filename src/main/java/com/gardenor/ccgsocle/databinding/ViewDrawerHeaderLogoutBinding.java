/*
 * Binds the logged-out drawer header, a LinearLayout root with login and sign-up RoundedButtons.
 * inflate creates the views and defers to bind. bind finds login_button and then signup_button by
 * ID, and throws a NullPointerException with the resource name of the first one absent.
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

public final class ViewDrawerHeaderLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedButton loginButton;

  @NonNull
  public final RoundedButton signupButton;

  private ViewDrawerHeaderLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton loginButton, @NonNull RoundedButton signupButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerHeaderLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and not sized against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerHeaderLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drawer_header_logout, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerHeaderLogoutBinding bind(@NonNull View rootView) {
    int id;
    // If login_button is present and signup_button is missing, the break leaves id at
    // signup_button, so the message names it.
    missingId: {
      id = R.id.login_button;
      RoundedButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signup_button;
      RoundedButton signupButton = rootView.findViewById(id);
      if (signupButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ViewDrawerHeaderLogoutBinding((LinearLayout) rootView, loginButton, signupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
