/*
 * View binding for the fragment_pager_ice layout. It inflates or wraps a LinearLayout root and
 * exposes only that root, with no child views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class FragmentPagerIceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static FragmentPagerIceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerIceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so bind always receives the inflated root
        // itself. When attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.fragment_pager_ice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPagerIceBinding bind(@NonNull View rootView) {
        // The null check on the root view happens before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root of the layout is not a LinearLayout.
        return new FragmentPagerIceBinding((LinearLayout) rootView);
    }

    private FragmentPagerIceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
