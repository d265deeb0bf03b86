/*
 * Gives each list row top and bottom offsets from its adapter position and the two flags; rows
 * without a position get no offsets.
 */
package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space between the rows of a list, optionally also above the first row and below the
 * last one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mSpaceAboveFirst;
    private final boolean mSpaceBelowLast;

    public SpaceItemDecoration(int spacePx, boolean spaceAboveFirst, boolean spaceBelowLast) {
        mSpace = spacePx;
        mSpaceAboveFirst = spaceAboveFirst;
        mSpaceBelowLast = spaceBelowLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With three rows and both flags false, row 0 gets no top space and rows 1 and 2 get
        // mSpace above, so no space sits outside the list. A single row counts as both first and
        // last.
        outRect.top = position == 0 ? (mSpaceAboveFirst ? mSpace : 0) : mSpace;
        outRect.bottom = position == state.getItemCount() - 1 && mSpaceBelowLast ? mSpace : 0;
    }
}
