/*
 * Binds the view_exhibitor_comment_container layout, keeping its LinearLayout root and two
 * FontTextView children, commentUnit and titleCommentUnit. Inflation always goes through bind,
 * which looks up the two ids in order, comment_unit first, and either returns a holder with every
 * field set or throws. Field values never change after construction.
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
import com.gardenor.util.view.font.FontTextView;

public final class ViewExhibitorCommentContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView commentUnit;

    @NonNull
    public final FontTextView titleCommentUnit;

    private ViewExhibitorCommentContainerBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView commentUnit, @NonNull FontTextView titleCommentUnit) {
        this.rootView = rootView;
        this.commentUnit = commentUnit;
        this.titleCommentUnit = titleCommentUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExhibitorCommentContainerBinding inflate(@NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; if attachToParent is true the root is added with addView
     * afterwards, so the method returns the inflated root either way. A null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ViewExhibitorCommentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_exhibitor_comment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExhibitorCommentContainerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, so when both children are missing the error names
        // comment_unit, the first one checked. The resource name comes from the root's Resources,
        // so the message shows the package-qualified id name rather than the raw integer.
        missingId: {
            id = R.id.comment_unit;
            FontTextView commentUnit = rootView.findViewById(id);
            if (commentUnit == null) {
                break missingId;
            }

            id = R.id.title_comment_unit;
            FontTextView titleCommentUnit = rootView.findViewById(id);
            if (titleCommentUnit == null) {
                break missingId;
            }

            // Casting to LinearLayout makes a root of any other type throw ClassCastException
            // after both children were found.
            return new ViewExhibitorCommentContainerBinding((LinearLayout) rootView, commentUnit,
                    titleCommentUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
