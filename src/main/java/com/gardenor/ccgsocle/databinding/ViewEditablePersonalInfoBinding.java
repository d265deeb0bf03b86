/*
 * Wraps one inflated view_editable_personal_info layout and holds its root LinearLayout, its
 * FontEditText and its ImageView in final fields. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that already exists. bind looks up each child by id only once,
 * so later access to the fields needs no further searching.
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
import com.gardenor.util.view.font.FontEditText;

public final class ViewEditablePersonalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontEditText edittext;

    @NonNull
    public final ImageView icon;

    private ViewEditablePersonalInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FontEditText edittext, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditablePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the View it returns is the layout root rather
     * than the parent. The parent is still passed so that its layout params apply. When
     * attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ViewEditablePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_editable_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEditablePersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so a break reports the first child that was not found.
        // For example, a layout that has edittext but no icon passes the first check, breaks at
        // the second, and names R.id.icon in the exception.
        missingId: {
            id = R.id.edittext;
            FontEditText edittext = rootView.findViewById(id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ViewEditablePersonalInfoBinding((LinearLayout) rootView, edittext, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
