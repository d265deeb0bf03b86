/*
 * Drives a bullet strip for an infinite pager whose page count exceeds its real item count. It
 * accepts only an EasyInfinitePagerAdapter and sizes the bullets by data size. It maps each
 * selected page back to a data index by modulo.
 */
package com.gardenor.core.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

public class EasyInfinitePagerStrip extends EasyPagerStrip {

    public EasyInfinitePagerStrip(Context context) {
        super(context);
    }

    public EasyInfinitePagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyInfinitePagerStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAdapterChanged() {
        // Checked on every adapter change, before the base class registers its observer; a null
        // adapter passes and yields zero bullets.
        if (mAdapter != null && !EasyInfinitePagerAdapter.class.isInstance(mAdapter)) {
            throw new IllegalArgumentException("Adapter should be an instance of " + EasyInfinitePagerAdapter.class.getName());
        }
        super.onAdapterChanged();
    }

    protected int getNbBullets() {
        if (mAdapter == null) {
            return 0;
        } else {
            // Data size, not getCount, so there is one bullet per real item rather than per
            // virtual page.
            return ((EasyInfinitePagerAdapter)mAdapter).getDataSize();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 items, virtual page 7 selects bullet 7 % 3 = 1.
        super.onPageSelected(position % ((EasyInfinitePagerAdapter)mAdapter).getDataSize());
    }
}
