/*
 * Binds the view_error_card_details layout: its LinearLayout root, the qrcode ImageView and the
 * reloadButton RoundedButton. The inflate overloads feed the inflated root into bind, which
 * resolves both children by id and builds the immutable holder. It fails fast with a
 * NullPointerException naming the first missing id.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public final class ViewErrorCardDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView qrcode;

    @NonNull
    public final RoundedButton reloadButton;

    private ViewErrorCardDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcode,
            @NonNull RoundedButton reloadButton) {
        this.rootView = rootView;
        this.qrcode = qrcode;
        this.reloadButton = reloadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewErrorCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent but attach=false lets the parent's layout params be used while the method
     * keeps the inflated root to return. addView then attaches it by hand when asked, which fails
     * with a NullPointerException if parent is null.
     */
    @NonNull
    public static ViewErrorCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_error_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewErrorCardDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to one shared error path. Because id is
        // reassigned before each lookup, the error names the id that broke, e.g.
        // R.id.reload_button when only qrcode exists.
        missingId: {
            id = R.id.qrcode;
            ImageView qrcode = rootView.findViewById(id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.reload_button;
            RoundedButton reloadButton = rootView.findViewById(id);
            if (reloadButton == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a LinearLayout fails the
            // cast with ClassCastException.
            return new ViewErrorCardDetailsBinding((LinearLayout) rootView, qrcode, reloadButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
