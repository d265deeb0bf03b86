/*
 * Attaches strips to pagers driven by a minimal adapter and reads which bullet is activated. The
 * plain case checks bullet count, the lit bullet after a page change, and that the strip follows
 * the adapter after it shrinks and notifies. The looping case uses the infinite strip, whose
 * bullet count is the data size rather than the pager's count.
 */
package com.gardenor.core.carousel;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Carousel strips: one bullet per page under a pager, the selected page's bullet lit; under a
 * looping pager, one bullet per data item.
 */
@RunWith(AppTestRunner.class)
public class EasyPagerStripTest {

    /**
     * Adapter over bare views whose fields stay mutable so the test can shrink it and notify; when
     * looping, the count comes from the infinite base, otherwise it equals size.
     */
    private static class Pages extends EasyInfinitePagerAdapter {
        int size;
        boolean looping;

        Pages(int size, boolean looping) { this.size = size; this.looping = looping; }
        public int getDataSize() { return size; }
        @Override public int getCount() { return looping ? super.getCount() : size; }
        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
        @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }
        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Returns the index of the one activated bullet, or -1 when none is; the assert fails the test
     * if a second bullet is activated.
     */
    private static int lit(EasyPagerStrip strip) {
        int lit = -1;
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i).isActivated()) {
                assertEquals(-1, lit);
                lit = i;
            }
        }
        return lit;
    }

    @Test
    public void theBulletOfTheSelectedPageIsLit() {
        Application app = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(app);
        Pages pages = new Pages(4, false);
        pager.setAdapter(pages);
        EasyPagerStrip strip = new EasyPagerStrip(app);
        strip.setViewPager(pager);
        assertEquals(4, strip.getChildCount());
        assertEquals(0, lit(strip));
        // With smoothScroll false the selection changes at once.
        pager.setCurrentItem(2, false);
        assertEquals(2, lit(strip));
        // Shrinking to 2 and notifying makes the strip rebuild to two bullets.
        pages.size = 2;
        pages.notifyDataSetChanged();
        assertEquals(2, strip.getChildCount());

        ViewPager loop = new ViewPager(app);
        loop.setAdapter(new Pages(3, true));
        EasyInfinitePagerStrip loopStrip = new EasyInfinitePagerStrip(app);
        loopStrip.setViewPager(loop);
        assertEquals(3, loopStrip.getChildCount());
        // With three data items the expected bullet 1 for item 7 matches 7 modulo 3.
        loop.setCurrentItem(7, false);
        assertEquals(1, lit(loopStrip));
    }
}
