/*
 * Binds the logged-in drawer header: a ConstraintLayout root with a profile ImageView and five
 * FontTextViews for email, name, the reward-points title, the points label and the point count.
 * The inflate overloads inflate the layout and call bind. bind resolves the six children by ID in
 * a fixed order and builds the instance only when all are present. A missing child stops the
 * search and raises a NullPointerException carrying that child's resource name.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class ViewDrawerHeaderLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView email;

  @NonNull
  public final ImageView ivUserProfilePic;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView tvPointCount;

  @NonNull
  public final FontTextView tvPoints;

  @NonNull
  public final FontTextView tvRewardPointsTitle;

  private ViewDrawerHeaderLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView email, @NonNull ImageView ivUserProfilePic, @NonNull FontTextView name,
      @NonNull FontTextView tvPointCount, @NonNull FontTextView tvPoints,
      @NonNull FontTextView tvRewardPointsTitle) {
    this.rootView = rootView;
    this.email = email;
    this.ivUserProfilePic = ivUserProfilePic;
    this.name = name;
    this.tvPointCount = tvPointCount;
    this.tvPoints = tvPoints;
    this.tvRewardPointsTitle = tvRewardPointsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ViewDrawerHeaderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerHeaderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_drawer_header_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerHeaderLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the message names exactly the first missing child. For
    // example, with email, iv_user_profile_pic and name found but tv_point_count absent, the
    // message ends in tv_point_count and the last two IDs are never searched.
    missingId: {
      id = R.id.email;
      FontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_pic;
      ImageView ivUserProfilePic = rootView.findViewById(id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      FontTextView tvPointCount = rootView.findViewById(id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tv_points;
      FontTextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_reward_points_title;
      FontTextView tvRewardPointsTitle = rootView.findViewById(id);
      if (tvRewardPointsTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new ViewDrawerHeaderLoginBinding((ConstraintLayout) rootView, email, ivUserProfilePic,
          name, tvPointCount, tvPoints, tvRewardPointsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
