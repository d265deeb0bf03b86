/*
 * Gives typed access to the root LinearLayout, ViewPager and TabLayout of the
 * fragment_my_tickets_stub layout. The inflate overloads create that layout and delegate to bind,
 * which resolves pager first and tabs second. bind either returns a binding holding all three
 * views or throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class FragmentMyTicketsStubBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    private FragmentMyTicketsStubBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull androidx.viewpager.widget.ViewPager pager,
            @NonNull com.google.android.material.tabs.TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTicketsStubBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTicketsStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout parameters here; attaching is done by hand so that the
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_my_tickets_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTicketsStubBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Leaving this block means a lookup returned null, and id then names that view for the
        // message.
        missingId: {
            id = R.id.pager;
            androidx.viewpager.widget.ViewPager pager = rootView.findViewById(com.gardenor.ccgsocle.R.id.pager);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            com.google.android.material.tabs.TabLayout tabs = rootView.findViewById(com.gardenor.ccgsocle.R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            // The unchecked cast requires the layout root to be a LinearLayout.
            return new FragmentMyTicketsStubBinding((android.widget.LinearLayout) rootView, pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
