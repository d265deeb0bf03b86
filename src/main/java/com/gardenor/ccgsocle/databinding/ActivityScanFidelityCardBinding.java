/*
 * Binds the activity_scan_fidelity_card layout: a LinearLayout root holding an app bar, a back
 * button, a text view and a decorated barcode scanner view from the journeyapps library. inflate
 * builds the tree, attaches it only on request and delegates to bind. bind looks up the four views
 * in a fixed order, stops at the first missing one and names it in a NullPointerException. A
 * binding is returned only when all four are present.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.gardenor.ccgsocle.R;

public final class ActivityScanFidelityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutScan;

  @NonNull
  public final ImageButton btnBackScan;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityScanFidelityCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayoutScan, @NonNull ImageButton btnBackScan,
      @NonNull TextView textView, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.appbarLayoutScan = appbarLayoutScan;
    this.btnBackScan = btnBackScan;
    this.textView = textView;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFidelityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFidelityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies layout params only; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_fidelity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFidelityCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips every later lookup. If the back button is missing, id
    // still holds R.id.btn_back_scan, so the message names that id and the text view and scanner
    // are never searched for.
    missingId: {
      id = R.id.appbar_layout_scan;
      AppBarLayout appbarLayoutScan = rootView.findViewById(id);
      if (appbarLayoutScan == null) {
        break missingId;
      }

      id = R.id.btn_back_scan;
      ImageButton btnBackScan = rootView.findViewById(id);
      if (btnBackScan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to LinearLayout without a
      // check.
      return new ActivityScanFidelityCardBinding((LinearLayout) rootView, appbarLayoutScan,
          btnBackScan, textView, zxingBarcodeScanner);
    }
    // Turns the id of the first missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
