/*
 * Binds a fare row layout to typed view references. inflate builds the view tree from item_fare,
 * attaches it to the parent if asked, and hands it to bind. bind looks up the four child views by
 * id and wraps them together with the root. If a child is missing, bind throws with that
 * resource's name, so a caller gets either a complete binding or an exception.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

public final class ItemFareBinding implements ViewBinding {
  public final FontTextView comment;

  public final LinearLayout group;

  public final FontTextView label;

  public final FontTextView price;

  private final RelativeLayout rootView;

  private ItemFareBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView comment,
      @NonNull LinearLayout group, @NonNull FontTextView label, @NonNull FontTextView price) {
    this.rootView = rootView;
    this.comment = comment;
    this.group = group;
    this.label = label;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so when attachToParent is
    // true the parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the last id tried, which is the one reported below.
    missingId: {
      id = R.id.comment;
      FontTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // a ClassCastException.
      return new ItemFareBinding((RelativeLayout) rootView, comment, group, label, price);
    }
    // The numeric id is turned into its resource name so the message shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
