/*
 * Wraps the root of the view_separator layout in a plain view binding with no data variables and
 * no observation. inflate builds the view and bind only wraps an existing one.
 */
package com.gardenor.ccgsocle.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

/**
 * Exposes only the View root of the view_separator layout (a thin line); no child views are
 * referenced.
 */
public final class ViewSeparatorBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    private ViewSeparatorBinding(@NonNull android.view.View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSeparatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSeparatorBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, so it picks up the parent's layout
        // params, and addView attaches it afterwards. With attachToParent true, parent must not be
        // null, or addView throws NullPointerException.
        android.view.View root = inflater.inflate(R.layout.view_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSeparatorBinding bind(@NonNull android.view.View rootView) {
        // A null rootView throws NullPointerException with the message "rootView".
        java.util.Objects.requireNonNull(rootView, "rootView");

        return new ViewSeparatorBinding(rootView);
    }
}
