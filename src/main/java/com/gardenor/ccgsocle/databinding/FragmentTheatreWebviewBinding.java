/*
 * Wraps the theatre web view layout: it inflates the layout, looks up the mask view, progress bar
 * and web view by id, and keeps them with the FrameLayout root. bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public final class FragmentTheatreWebviewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webview;

  private FragmentTheatreWebviewBinding(@NonNull FrameLayout rootView, @NonNull View mask,
      @NonNull ProgressBar progressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.mask = mask;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheatreWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheatreWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_theatre_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheatreWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so breaking out of the block leaves it pointing at the
    // missing view for the message.
    missingId: {
      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with a
      // ClassCastException.
      return new FragmentTheatreWebviewBinding((FrameLayout) rootView, mask, progressbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
