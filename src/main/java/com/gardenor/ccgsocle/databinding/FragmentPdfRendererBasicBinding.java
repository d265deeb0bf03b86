/*
 * View binding for the fragment_pdf_renderer_basic layout. It holds a LinearLayout root, an image
 * view and next and previous buttons. bind looks up the three children by id and either returns a
 * complete binding or throws, so a binding is never built with some views missing.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class FragmentPdfRendererBasicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button next;

    @NonNull
    public final Button previous;

    @NonNull
    public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand, so bind always gets the layout's
        // own root.
        View view = inflater.inflate(R.layout.fragment_pdf_renderer_basic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPdfRendererBasicBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // id keeps the last id tried. After a break it is the id of the view that was not found,
        // and views after it are not checked.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            Button previous = rootView.findViewById(id);
            if (previous == null) {
                break missingId;
            }

            // Reached only when the image, next and previous views were all found. The cast
            // requires a LinearLayout root.
            return new FragmentPdfRendererBasicBinding((LinearLayout) rootView, image, next,
                    previous);
        }
        // The missing id is turned into its resource name, so the message shows the view's name
        // rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentPdfRendererBasicBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull Button next, @NonNull Button previous) {
        this.rootView = rootView;
        this.image = image;
        this.next = next;
        this.previous = previous;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
