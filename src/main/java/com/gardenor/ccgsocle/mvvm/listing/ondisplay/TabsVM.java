/*
 * Holds what a row of date tabs needs: the available showtime dates, the tab listener, a flag
 * allowing a rebuild, and an optional date to preselect. The static setTabs takes those values and
 * rebuilds a TabLayout with one tab per date. Each tab is labelled and described with two date
 * formats and tagged with its date object. It then selects the tab whose start date equals the
 * given date and resets the scroll.
 */
package com.gardenor.ccgsocle.mvvm.listing.ondisplay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.util.Date;
import java.util.List;

public class TabsVM extends BaseViewModel
{
    public static final int LAYOUT_ID = R.layout.item_tabs;

    private final List<IShowtimeAvailableDate> mDates;
    private final TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    /**
     * When false, setTabs leaves the existing tabs untouched.
     */
    private final boolean mShouldUpdateView;
    private Date mInitialDate = null;

    public TabsVM(List<IShowtimeAvailableDate> dates, TabLayout.OnTabSelectedListener onTabSelectedListener, boolean shouldUpdateView)
    {
        this.mDates = dates;
        this.mOnTabSelectedListener = onTabSelectedListener;
        this.mShouldUpdateView = shouldUpdateView;
    }

    public TabsVM(List<IShowtimeAvailableDate> dates, TabLayout.OnTabSelectedListener onTabSelectedListener, boolean shouldUpdateView, Date initialDate)
    {
        this.mDates = dates;
        this.mOnTabSelectedListener = onTabSelectedListener;
        this.mShouldUpdateView = shouldUpdateView;
        this.mInitialDate = initialDate;
    }

    // region Tabs
    public static void setTabs(TabLayout tabLayout, List<IShowtimeAvailableDate> dates, TabLayout.OnTabSelectedListener listener, boolean shouldUpdateView, Date date)
    {
        // Skipped entirely when dates is null or shouldUpdateView is false.
        if (dates != null && shouldUpdateView)
        {
            tabLayout.removeAllTabs();
            // Registered before the tabs are added, so TabLayout's automatic selection of the
            // first added tab already reaches the listener.
            tabLayout.addOnTabSelectedListener(listener);
            setTabsName(tabLayout, dates);
            if (date != null)
            {
                // For example, dates starting Mon, Tue and Wed with date equal to Tue's start give
                // position 1; no exact match gives 0, which selects the first tab.
                int position = getTabPositionWithDate(dates, date);

                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null)
                {
                    tab.select();
                }
            }
            // Resets the horizontal scroll so the strip starts at its left edge after the rebuild.
            tabLayout.setScrollX(0);

        }
    }

    private static int getTabPositionWithDate(List<IShowtimeAvailableDate> dates, Date date)
    {
        for (int i = 0; i < dates.size(); i++)
        {
            // Uses Date.equals, so the start date must match to the millisecond.
            if (dates.get(i).getStartDate().equals(date))
            {
                return i;
            }
        }
        return 0;
    }


    private static void setTabsName(TabLayout tabLayout, List<IShowtimeAvailableDate> data)
    {
        if (!IterUtil.isEmpty(data))
        {
            IShowtimeAvailableDate showtimeAvailableDate;
            for (int i = 0; i < data.size(); i++)
            {
                showtimeAvailableDate = data.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(ModelDateUtil.INSTANCE.getTabDatesFormat().format(showtimeAvailableDate.getStartDate()));
                // The tag carries the date object, so a tab selection listener can read which date
                // was picked.
                tab.setTag(showtimeAvailableDate);
                tab.setContentDescription(ModelDateUtil.INSTANCE.getDateFullTextDisplayFormat().format(showtimeAvailableDate.getStartDate()));
                tabLayout.addTab(tab);
            }
        }
    }

    public TabLayout.OnTabSelectedListener getOnTabSelectedListener()
    {
        return mOnTabSelectedListener;
    }

    public List<IShowtimeAvailableDate> getDates()
    {
        return mDates;
    }

    public boolean shouldUpdateView()
    {
        return mShouldUpdateView;
    }

    public Date getInitialDate()
    {
        return mInitialDate;
    }

    public int getBackgroundColor(Context context)
    {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }
    // endregion
}
