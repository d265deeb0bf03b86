/*
 * Draws a rating as a horizontal row of five star images. init adds the five ImageViews once. Each
 * setNote call then picks full, half or empty for every star from the rounded note and updates the
 * accessibility description.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardenor.ccgsocle.R;

/**
 * Rating out of five shown as five stars: full, half or empty. A note of 3.4 shows three full
 * stars, one half star and one empty star.
 */
public class FiveStarsView extends LinearLayout {

    private static final int STARS_COUNT = 5;

    public FiveStarsView(Context context) {
        super(context);
        init();
    }

    public FiveStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FiveStarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * setNote casts children 0 to 4 to ImageView, so the five stars must stay the first children.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        int size = getResources().getDimensionPixelSize(R.dimen.mvvm_views_star_size);
        for (int i = 0; i < STARS_COUNT; i++) {
            ImageView star = new ImageView(getContext());
            star.setLayoutParams(new LayoutParams(size, size));
            addView(star);
        }
        // Starts with every star empty.
        setNote(0);
    }

    /**
     * Rounded to the nearest half star.
     */
    public void setNote(double note) {
        // Doubling, rounding, then halving snaps the note to halves: 3.8 gives 7.6, rounded to 8,
        // so 4.0, which shows four full stars and one empty star.
        double halves = Math.round(note * 2) / 2.0;
        for (int i = 0; i < STARS_COUNT; i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (halves >= i + 1) {
                star.setImageResource(R.drawable.mvvm_views_star_full);
            } else if (halves >= i + 0.5) {
                star.setImageResource(R.drawable.mvvm_views_star_half);
            } else {
                star.setImageResource(R.drawable.mvvm_views_star_empty);
            }
        }
        // The description formats the raw note, not the rounded one.
        setContentDescription(getResources().getString(R.string.mvvm_views_five_stars_description, note));
    }
}
