/*
 * View binding for the fragment_reservation_webview layout. It holds a FrameLayout root with a
 * mask view, a progress bar and a web view. bind looks them up in the order mask, progressbar,
 * webview, and throws on the first missing one instead of building a binding with some views
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class FragmentReservationWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View mask;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final WebView webview;

    @NonNull
    public static FragmentReservationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReservationWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; when asked to, it adds the view to parent afterwards,
        // which requires parent to be non-null.
        View view = inflater.inflate(R.layout.fragment_reservation_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentReservationWebviewBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Lookups stop at the first miss. If both progressbar and webview were missing, only
        // progressbar would be reported.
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

            // Reached only when all three views were found. The root must be a FrameLayout for
            // this cast.
            return new FragmentReservationWebviewBinding((FrameLayout) rootView, mask, progressbar,
                    webview);
        }
        // getResourceName gives the name of the id that failed, for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentReservationWebviewBinding(@NonNull FrameLayout rootView, @NonNull View mask,
            @NonNull ProgressBar progressbar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.mask = mask;
        this.progressbar = progressbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
