/*
 * Binds a listing layout: a FrameLayout root holding an EasyRecyclerView, a ProgressBar and an
 * ErrorView, exposed as public final fields. inflate optionally adds the root to a parent, then
 * delegates to bind. bind checks the three IDs in a fixed order. If one is absent, it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.recycler.views.EasyRecyclerView;

public final class VerticalListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView easyList;

  @NonNull
  public final ProgressBar easyProgressBar;

  @NonNull
  public final ErrorView recyclerErrorView;

  private VerticalListingBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerView easyList, @NonNull ProgressBar easyProgressBar,
      @NonNull ErrorView recyclerErrorView) {
    this.rootView = rootView;
    this.easyList = easyList;
    this.easyProgressBar = easyProgressBar;
    this.recyclerErrorView = recyclerErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not sized against any container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The addView below does so only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.vertical_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListingBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported. With easy_list present and
    // easy_progress_bar absent, id is left at easy_progress_bar and recycler_error_view is never
    // looked up.
    missingId: {
      id = R.id.easy_list;
      EasyRecyclerView easyList = rootView.findViewById(id);
      if (easyList == null) {
        break missingId;
      }

      id = R.id.easy_progress_bar;
      ProgressBar easyProgressBar = rootView.findViewById(id);
      if (easyProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_error_view;
      ErrorView recyclerErrorView = rootView.findViewById(id);
      if (recyclerErrorView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new VerticalListingBinding((FrameLayout) rootView, easyList, easyProgressBar,
          recyclerErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
