package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the event cards: a vertical space above each card (and below the last one) and a
 * horizontal margin on both sides.
 */
public class EventsSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpace;
    private final int mHorizontalSpace;

    public EventsSpaceItemDecoration(int verticalSpacePx, int horizontalSpacePx) {
        mVerticalSpace = verticalSpacePx;
        mHorizontalSpace = horizontalSpacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = mHorizontalSpace;
        outRect.right = mHorizontalSpace;
        outRect.top = mVerticalSpace;
        outRect.bottom = position == state.getItemCount() - 1 ? mVerticalSpace : 0;
    }
}
