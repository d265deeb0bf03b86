/*
 * Gives typed access to a layout whose root is a FrameLayout holding one required
 * PastOrdersVerticalListingContainerView with id old_tickets. inflate builds the view tree and
 * passes it to bind, which finds the child by id and fails at once if it is absent.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView;

/**
 * A view binding class for the layout fragment_old_tickets.xml
 */
public final class FragmentOldTicketsBinding {

    private final /* NonNull */ FrameLayout rootView;

    public final /* NonNull */ PastOrdersVerticalListingContainerView oldTickets;

    private FragmentOldTicketsBinding(final /* NonNull */ FrameLayout rootView,
            final /* NonNull */ PastOrdersVerticalListingContainerView oldTickets) {
        this.rootView = rootView;
        this.oldTickets = oldTickets;
    }

    public /* NonNull */ View getRoot() {
        return getRootFrameLayout();
    }

    public /* NonNull */ FrameLayout getRootFrameLayout() {
        return rootView;
    }

    public static /* NonNull */ FragmentOldTicketsBinding inflate(
            final /* NonNull */ LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static /* NonNull */ FragmentOldTicketsBinding inflate(
            final /* NonNull */ LayoutInflater inflater, final /* Nullable */ ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach false and then calling addView lets the parent supply layout
        // params while keeping attachment explicit. With attachToParent true, parent must be
        // non-null, or addView throws.
        final /* NonNull */ View root = inflater.inflate(R.layout.fragment_old_tickets, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }

    public static /* NonNull */ FragmentOldTicketsBinding bind(final /* NonNull */ View rootView) {
        int id;
        // The labeled block exits through break when the lookup returns null. id keeps the id that
        // failed, and its resource name goes into the NullPointerException message.
        missingId: {
            id = R.id.old_tickets;
            final PastOrdersVerticalListingContainerView oldTickets = rootView.findViewById(R.id.old_tickets);
            if (oldTickets == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout.
            return new FragmentOldTicketsBinding((FrameLayout) rootView, oldTickets);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
