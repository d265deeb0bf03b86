/*
 * Binds the bottom_bar_item layout: a FrameLayout root with an icon frame, an icon image, a
 * FontTextView for the name and a text view for a notification count. bind fetches the four views
 * in order and fails on the first missing one with a NullPointerException naming its id. inflate
 * builds the tree, attaches it to a parent only on request and passes it to bind.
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
import com.gardenor.util.view.font.FontTextView;

public final class BottomBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final TextView tvNotificationCount;

  private BottomBarItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView icon, @NonNull FontTextView name,
      @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.icon = icon;
    this.name = name;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A break here skips the remaining lookups: if icon is missing, id holds R.id.icon at the
    // throw and name and the count view are never searched.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView tvNotificationCount = rootView.findViewById(id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root is cast to FrameLayout unchecked.
      return new BottomBarItemBinding((FrameLayout) rootView, flIcon, icon, name,
          tvNotificationCount);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
