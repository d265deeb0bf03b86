/*
 * Theater page with two tabs, prices and magazine, backed by a ViewPager. The constructor builds
 * one pager adapter for the theater, and getTabsName gives the tab labels in the same order as the
 * adapter's positions. The static helpers attach the adapter, the tabs and the pair of listeners
 * that keep tab selection and page swipes in step. Content and progress bar visibilities are exact
 * opposites, switched by whether a theater is present.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratadex.model.interfaces.ITheater;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.mytheater.IceFragment;
import com.gardenor.ccgsocle.fragments.mytheater.PricesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Specific {@link BaseMyTheaterVM} handling paged theater layout.
 */
public class PagedMyTheaterVM extends BaseMyTheaterVM {

    private TheaterPagerAdapter mPagerAdapter;

    public PagedMyTheaterVM(ITheater theater, CommonBlockMyTheaterVM.OnAlertActivatedListener onAlertActivatedListener, FragmentManager fragmentManager, boolean theaterOfAgglomeration) {
        super(theater, onAlertActivatedListener, theaterOfAgglomeration);
        // The adapter is created once and returned as is by getPagerAdapter.
        mPagerAdapter = new TheaterPagerAdapter(fragmentManager, theater);
    }

    public List<String> getTabsName(Context context) {
        // Order must match TheaterPagerAdapter: index 0 is prices, index 1 is the magazine page.
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(context, R.string.prices));
        tabs.add(getString(context, R.string.the_magazine));
        return tabs;
    }

    public FragmentPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    public TabLayout.OnTabSelectedListener getOnTabSelectedListener(ViewPager viewPager) {
        // Selecting a tab moves the pager; paired with getOnPageChangeListener, which moves the
        // tab when the page is swiped.
        return new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener(TabLayout tabLayout) {
        return new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
    }

    public int getContentVisibility() {
        // Without a theater the content hides and the progress bar from getProgressBarVisibility
        // shows in its place.
        return mTheater == null ? View.GONE : View.VISIBLE;
    }

    public int getProgressBarVisibility() {
        return mTheater == null ? View.VISIBLE : View.GONE;
    }

    public static void addTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public static void addPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public static void setPagerAdapter(ViewPager viewPager, FragmentPagerAdapter fragmentPagerAdapter) {
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    public static void addTabs(TabLayout tabLayout, List<String> tabsName) {
        // Clearing first keeps repeated calls from adding duplicate tabs.
        tabLayout.removeAllTabs();
        for (String tabName : tabsName) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabName);
            tabLayout.addTab(tab);
        }
    }

    protected class TheaterPagerAdapter extends FragmentPagerAdapter {

        public static final int PRICE_POSITION = 0;
        private final ITheater mCCGTheater;

        public TheaterPagerAdapter(FragmentManager fm, ITheater CCGTheater) {
            super(fm);
            mCCGTheater = CCGTheater;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the prices fragment; every other position gives the IceFragment.
            if (position == PRICE_POSITION) {
                return PricesFragment.getInstance(mCCGTheater);
            } else {
                return IceFragment.getInstance();
            }
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two names from getTabsName.
            return 2;
        }
    }
}
