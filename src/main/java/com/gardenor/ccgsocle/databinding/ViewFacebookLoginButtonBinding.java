/*
 * Holds the root of the view_facebook_login_button layout, a CardView with no child views bound.
 * Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class ViewFacebookLoginButtonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ViewFacebookLoginButtonBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFacebookLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_facebook_login_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to look up, the only checks are the explicit null test and the cast; a
     * non-CardView root throws ClassCastException.
     */
    @NonNull
    public static ViewFacebookLoginButtonBinding bind(@NonNull View rootView) {
        // Rejects null even though the parameter is annotated @NonNull, because the annotation
        // does not stop a null from being passed in at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewFacebookLoginButtonBinding((CardView) rootView);
    }
}
