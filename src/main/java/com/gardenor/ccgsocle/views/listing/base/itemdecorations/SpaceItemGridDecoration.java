package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid of the given number of columns: the same space at the
 * edges and between cells.
 */
public class SpaceItemGridDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mColumns;

    public SpaceItemGridDecoration(int spacingPx, int columns) {
        mSpacing = spacingPx;
        mColumns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mColumns;
        // Each cell takes its share of the edge and inner spaces, so all columns keep the same
        // width: e.g. 2 columns and 16 px give 16/8 for the left cell and 8/16 for the right one.
        outRect.left = mSpacing - column * mSpacing / mColumns;
        outRect.right = (column + 1) * mSpacing / mColumns;
        if (position < mColumns) {
            outRect.top = mSpacing;
        }
        outRect.bottom = mSpacing;
    }
}
