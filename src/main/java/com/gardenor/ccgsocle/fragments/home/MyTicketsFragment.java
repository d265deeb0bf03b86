/*
 * Hosts two reservation lists in swipeable tabs. onCreateView adds two tabs in a fixed order and
 * attaches a pager whose adapter builds the child fragment for each page. It then links tab
 * selection and page swipes in both directions. Tab order and adapter positions must agree, since
 * position 0 shows the first tab added.
 */
package com.gardenor.ccgsocle.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.mytickets.CurrentOrdersFragment;
import com.gardenor.ccgsocle.fragments.mytickets.OldTicketsFragment;

public class MyTicketsFragment extends BaseFragment {

    private TabLayout tabLayout;

    private ViewPager pager;
    private TicketsPagerAdapter mPagerAdapter;

    public static MyTicketsFragment getInstance() {
        MyTicketsFragment fragment = new MyTicketsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_tickets_stub, container, false);
        tabLayout = view.findViewById(R.id.tabs);

        TabLayout.Tab current = tabLayout.newTab();
        current.setText(getString(R.string.current_reservations));
        tabLayout.addTab(current);

        TabLayout.Tab old = tabLayout.newTab();
        old.setText(getString(R.string.old_reservations));
        tabLayout.addTab(old);

        pager = view.findViewById(R.id.pager);
        // The child fragment manager nests the page fragments under this fragment rather than
        // under the activity.
        mPagerAdapter = new TicketsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mPagerAdapter);

        // One listener moves the pager when a tab is tapped, and the other moves the tab indicator
        // when a page is swiped. Without both, tabs and pages fall out of step.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        return view;
    }

    protected class TicketsPagerAdapter extends FragmentPagerAdapter {
        final static int CURRENT_POSITION = 0;

        TicketsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the old reservations list. Only positions 0 and 1,
            // as bounded by getCount, are ever requested.
            if(position == CURRENT_POSITION) {
                return CurrentOrdersFragment.getInstance();
            } else {
                return OldTicketsFragment.Companion.getInstance();
            }
        }

        @Override
        public int getCount() {
            // This must equal the number of tabs added in onCreateView.
            return 2;
        }
    }

}
