/*
 * Holds one panel as a two-page vertical pager. Page 0 is the looping video, and page 1 is the
 * bottom asset, chosen by its type: video, webview, or native through a helper. Local broadcasts
 * of ACTION_GO_TO_PARENT or ACTION_GO_TO_CHILD that carry this panel's position move the pager to
 * page 0 or page 1; the receiver is registered only between onStart and onStop. Every page change
 * is reported to the hosting EasyImmersiveActivity and passed, together with the horizontal
 * position, to each attached page fragment. The helper is created by reflection from a class name
 * in the arguments; when that fails, native assets are not shown.
 */
package com.gardenor.core.ads.immersive.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.activities.EasyImmersiveActivity;
import com.gardenor.core.ads.immersive.model.Asset;
import com.gardenor.core.ads.immersive.model.Panel;
import com.gardenor.core.ads.immersive.model.Skin;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveFragmentCreator;
import com.gardenor.core.ads.immersive.widgets.EasyVerticalViewPager;

import java.util.List;

public class EasyVerticalPagerFragment extends Fragment {

    private static final String TAG = "VerticalPagerFragment";
    private static final String SKIN = "skin";
    private static final String PANEL = "panel";
    /**
     * Holds the fully qualified name of an EasyImmersiveFragmentCreator that has a public
     * no-argument constructor.
     */
    private static final String HELPER_CLASS = "helperClass";

    public static final String ACTION_GO_TO_PARENT = "goToParent";
    public static final String ACTION_GO_TO_CHILD = "goToChild";
    public static final String POSITION = "position";

    private EasyVerticalViewPager mViewPager;
    private EasyImmersiveFragmentCreator mHelper;

    private int mAdId;
    private Skin mSkin;
    private Panel mPanel;

    /**
     * A missing position extra reads as 0. Any action other than ACTION_GO_TO_PARENT maps to page
     * 1. For example, a broadcast with position 3 moves only the pager whose panel position is 3.
     */
    private BroadcastReceiver mGoToPageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra(POSITION, 0);
            int pageIndex = ACTION_GO_TO_PARENT.equals(intent.getAction()) ? 0 : 1;
            if (mPanel != null && position == mPanel.getPosition()) {
                mViewPager.setCurrentItem(pageIndex, true);
            }
        }
    };


    /**
     * The helper class name is not checked here; it is resolved in onCreate.
     */
    public static EasyVerticalPagerFragment newInstance(int adId, Skin skin, Panel panel, String helperClass) throws IllegalArgumentException {
        Bundle args = new Bundle();
        args.putInt("adId", adId);
        args.putParcelable(SKIN, skin);
        args.putParcelable(PANEL, panel);
        args.putString(HELPER_CLASS, helperClass);
        EasyVerticalPagerFragment fragment = new EasyVerticalPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdId = getArguments().getInt("adId");
        mSkin = getArguments().getParcelable(SKIN);
        mPanel = getArguments().getParcelable(PANEL);

        String helperClass = getArguments().getString(HELPER_CLASS);
        if (helperClass != null) {
            try {
                // Any failure, such as an unknown class, no accessible constructor or a class of
                // the wrong type, leaves mHelper null. Native bottom pages are then left out.
                mHelper = (EasyImmersiveFragmentCreator) Class.forName(helperClass).newInstance();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        mViewPager = (EasyVerticalViewPager) view.findViewById(R.id.easy_view_pager);
        Adapter adapter = createAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onVerticalIndexChanged();
            }
        });
        // Called once after setup because onPageSelected does not fire for the initial page, so
        // the activity and the pages still learn the starting index.
        onVerticalIndexChanged();

        return view;
    }

    private void onVerticalIndexChanged() {
        ((EasyImmersiveActivity) getActivity()).onVerticalIndexChanged(mViewPager.getCurrentItem() == 1);
        onIndexChanged();
    }

    public void onHorizontalIndexChanged() {
        onIndexChanged();
    }

    private void onIndexChanged() {
        int horizontalPosition = ((EasyImmersiveActivity) getActivity()).getCurrentHorizontalPosition();
        int verticalPosition = mViewPager.getCurrentItem();
        // Only page fragments currently attached to the child manager receive the update.
        // FragmentStatePagerAdapter may have removed pages that are off screen.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof EasyImmersivePageFragment) {
                    ((EasyImmersivePageFragment) fragment).onIndexChanged(horizontalPosition, verticalPosition);
                }
            }
        }
    }

    /**
     * Returns the current page of this vertical pager, 0 or 1, or -1 before the view exists.
     */
    public int getCurrentHorizontalPosition() {
        return mViewPager == null ? -1 : mViewPager.getCurrentItem();
    }

    /**
     * Subclasses may supply another layout, but it must contain an EasyVerticalViewPager with the
     * id easy_view_pager.
     */
    protected int getLayoutId() {
        return R.layout.easy_fragment_immersive_vertical_pager;
    }

    protected Adapter createAdapter() {
        return new Adapter(getChildFragmentManager());
    }

    /**
     * Does nothing when called before the view has been created.
     */
    public void setPagingLocked(boolean locked) {
        if (mViewPager != null) {
            mViewPager.setPagingLocked(locked);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GO_TO_PARENT);
        intentFilter.addAction(ACTION_GO_TO_CHILD);
        // Because the receiver is registered in onStart and unregistered in onStop, the pager
        // reacts to broadcasts only while it is started.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mGoToPageReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mGoToPageReceiver);
        super.onStop();
    }

    protected class Adapter extends FragmentStatePagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public EasyImmersivePageFragment getItem(int position) {
            EasyImmersivePageFragment fragment;
            if (position == 0) {
                fragment = EasyImmersiveVideoLoopFragment.newInstance(mAdId, mSkin, mPanel);
            } else {
                // Stays null for an unknown type, or for a native type with no helper. getCount
                // never offers page 1 in those cases, so this null is not requested.
                fragment = null;
                int pos = mPanel.getPosition();
                Asset asset = mPanel.getBottomAsset();
                String type = asset.getType();
                if ("video".equals(type)) {
                    fragment = EasyImmersiveVideoFragment.newInstance(mAdId, pos, asset.getUrl());
                } else if ("webview".equals(type)) {
                    fragment = EasyImmersiveWebViewFragment.newInstance(mAdId, mSkin, pos, asset.getUrl());
                } else if ("native".equals(type) && mHelper != null) {
                    fragment = mHelper.createNativeFragment(getContext(), mAdId, mSkin, pos, asset.getUrl());
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, the top video and the bottom asset, or only the video when the bottom
            // asset cannot be shown.
            return hasBottomPage() ? 2 : 1;
        }

        /**
         * Must accept the same types as getItem's branches, so that the page count and the pages
         * that can be built stay in step.
         */
        private boolean hasBottomPage() {
            String type = mPanel.getBottomAsset().getType();
            return "video".equals(type) || "webview".equals(type) || ("native".equals(type) && mHelper != null);
        }
    }
}
