/*
 * Adds a coloured gap above each row whose adapter position is past startPosition, and paints it.
 * getItemOffsets reserves the gap as a top offset, and onDraw fills the same band behind each such
 * visible row. The two methods must therefore use the same test and the same height.
 */
package com.gardenor.ccgsocle.views.listing.base.itemdecorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.R;

/**
 * On-display list: the header rows (before startPosition) are stuck together, the rows from
 * startPosition on (filters, movies) are separated by a coloured space.
 */
public class OnDisplayColoredSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mStartPosition;
    private final int mSpace;
    private final Paint mPaint = new Paint();

    public OnDisplayColoredSpaceItemDecoration(Context context, int startPosition) {
        mStartPosition = startPosition;
        mSpace = context.getResources().getDimensionPixelSize(R.dimen.mvvm_views_listing_separator_height);
        mPaint.setColor(ContextCompat.getColor(context, R.color.mvvm_views_listing_separator));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The test is strict: with startPosition 2, rows 0 to 2 get no gap and rows 3 onward get
        // mSpace above, so the first gap appears between rows 2 and 3.
        outRect.top = position > mStartPosition ? mSpace : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > mStartPosition) {
                // The band runs from mSpace above the child's top down to its top, across the list
                // width minus its side padding.
                c.drawRect(parent.getPaddingLeft(), child.getTop() - mSpace, parent.getWidth() - parent.getPaddingRight(), child.getTop(), mPaint);
            }
        }
    }
}
