/*
 * Gives typed access to a layout rooted in a FrameLayout that holds an empty-state LinearLayout, a
 * FontTextView and a past-orders listing, all of them required. inflate creates the tree and hands
 * it to bind, which resolves the three views by id and throws if any one is missing.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView;
import com.gardenor.util.view.font.FontTextView;

/**
 * A view binding class for the layout fragment_old_tickets_stub.xml
 */
public final class FragmentOldTicketsStubBinding {

    private final /* NonNull */ FrameLayout rootView;

    public final /* NonNull */ LinearLayout emptyFares;

    public final /* NonNull */ PastOrdersVerticalListingContainerView oldTickets;

    public final /* NonNull */ FontTextView textEmpty;

    private FragmentOldTicketsStubBinding(final /* NonNull */ FrameLayout rootView,
            final /* NonNull */ LinearLayout emptyFares,
            final /* NonNull */ PastOrdersVerticalListingContainerView oldTickets,
            final /* NonNull */ FontTextView textEmpty) {
        this.rootView = rootView;
        this.emptyFares = emptyFares;
        this.oldTickets = oldTickets;
        this.textEmpty = textEmpty;
    }

    public /* NonNull */ View getRoot() {
        return getRootFrameLayout();
    }

    public /* NonNull */ FrameLayout getRootFrameLayout() {
        return rootView;
    }

    public static /* NonNull */ FragmentOldTicketsStubBinding inflate(
            final /* NonNull */ LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static /* NonNull */ FragmentOldTicketsStubBinding inflate(
            final /* NonNull */ LayoutInflater inflater, final /* Nullable */ ViewGroup parent,
            final boolean attachToParent) {
        // A given parent only supplies layout params here. Attachment happens below through
        // addView, which needs a non-null parent.
        final /* NonNull */ View root = inflater.inflate(R.layout.fragment_old_tickets_stub, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static /* NonNull */ FragmentOldTicketsStubBinding bind(final /* NonNull */ View rootView) {
        int id;
        // Lookups run in the order empty_fares, old_tickets, text_empty, and id is updated before
        // each one. The error therefore names the first missing view even if later ones are also
        // absent.
        missingId: {
            id = R.id.empty_fares;
            final LinearLayout emptyFares = rootView.findViewById(R.id.empty_fares);
            if (emptyFares == null) {
                break missingId;
            }

            id = R.id.old_tickets;
            final PastOrdersVerticalListingContainerView oldTickets = rootView.findViewById(R.id.old_tickets);
            if (oldTickets == null) {
                break missingId;
            }

            id = R.id.text_empty;
            final FontTextView textEmpty = rootView.findViewById(R.id.text_empty);
            if (textEmpty == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; rootView must be a FrameLayout, or
            // the cast fails.
            return new FragmentOldTicketsStubBinding((FrameLayout) rootView, emptyFares, oldTickets,
                    textEmpty);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
