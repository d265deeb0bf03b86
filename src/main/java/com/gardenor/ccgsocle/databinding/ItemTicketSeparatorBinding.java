/*
 * A view binding for a separator row whose layout is a single FrameLayout with no inner views to
 * expose. inflate builds the layout and, if asked, adds it to a parent. bind then wraps the
 * resulting root.
 */
package com.gardenor.ccgsocle.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class ItemTicketSeparatorBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    private ItemTicketSeparatorBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketSeparatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the layout's root params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketSeparatorBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards. With attachToParent true,
        // parent must be non-null or addView throws.
        android.view.View root = inflater.inflate(R.layout.item_ticket_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTicketSeparatorBinding bind(@NonNull android.view.View rootView) {
        java.util.Objects.requireNonNull(rootView, "rootView");

        // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
        return new ItemTicketSeparatorBinding((android.widget.FrameLayout) rootView);
    }
}
