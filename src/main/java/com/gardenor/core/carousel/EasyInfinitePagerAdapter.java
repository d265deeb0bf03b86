package com.gardenor.core.carousel;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Looping pager adapter: the data items repeat endlessly, page p shows the item p % getDataSize().
 */
public abstract class EasyInfinitePagerAdapter extends PagerAdapter {

    /**
     * Number of data items; a single loop of pages.
     */
    public abstract int getDataSize();

    @Override
    public int getCount() {
        return getDataSize() == 0 ? 0 : Integer.MAX_VALUE;
    }
}
