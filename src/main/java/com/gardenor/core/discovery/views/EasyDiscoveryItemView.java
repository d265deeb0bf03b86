/*
 * Stacks two children in one FrameLayout: a discovery view, and over it a vertical LinearLayout
 * that holds pushed content and, optionally, an ad banner. Outside code fills the container
 * through setView, because addView is blocked. setConfig sends DFP ad configs to a banner at the
 * top of the container and all other configs to the discovery view. destroy releases both the
 * discovery view and the banner.
 */
package com.gardenor.core.discovery.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.gardenor.core.R;
import com.gardenor.core.ads.easy.EasyAdBanner;
import com.gardenor.core.discovery.models.EasyDiscoveryConfig;
import com.gardenor.core.discovery.models.EasyDiscoveryDfpAdConfig;
import com.gardenor.core.discovery.models.EasyDiscoveryView;

public class EasyDiscoveryItemView extends FrameLayout {

    private EasyDiscoveryView mEasyDiscoveryView;
    private EasyAdBanner mEasyAdBanner;
    private LinearLayout mContainer;

    public EasyDiscoveryItemView(Context context) {
        this(context, null);
    }

    public EasyDiscoveryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor, including the Lollipop one, ends in init, so both children exist before
     * setView or setConfig can run.
     */
    public EasyDiscoveryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyDiscoveryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    @Deprecated
    public void addView(View child) {
        // Blocking addView keeps the two fixed children as the only direct children; init adds
        // them through super.addView to get past this check.
        throw new IllegalArgumentException("You can't call addView on this widget - call setView instead.");
    }

    public void setView(View child) {
        // The loop runs backwards so removals don't shift indices not yet visited. It visits every
        // child, and ad views and the current banner are kept at any index.
        for (int i = mContainer.getChildCount() - 1; i >= 0; i--) {
            View v = mContainer.getChildAt(i);
            if (!(v instanceof PublisherAdView) && v != mEasyAdBanner) {
                mContainer.removeViewAt(i);
            }
        }
        // The new child is appended after the kept ad views, so a banner at index 0 stays above
        // the content.
        mContainer.addView(child);
    }

    private void init() {
        setClipToPadding(false);

        mEasyDiscoveryView = new EasyDiscoveryView(getContext());
        mEasyDiscoveryView.setId(R.id.easy_discovery_view);
        mEasyDiscoveryView.setAutoRecycle(false);
        // The discovery view is added first, so the container, added next, draws on top of it
        // inside the frame.
        super.addView(mEasyDiscoveryView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mContainer = new LinearLayout(getContext());
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setId(R.id.easy_discovery_pushed_content);
        super.addView(mContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(EasyDiscoveryConfig config) {
        // Each DFP config replaces any earlier banner with a new one at index 0 and starts loading it at once.
        // mEasyAdBanner holds only the most recent banner.
        if (config instanceof EasyDiscoveryDfpAdConfig) {
            if (mEasyAdBanner != null) {
                mContainer.removeView(mEasyAdBanner);
                mEasyAdBanner.onDestroy();
            }
            mEasyAdBanner = new EasyAdBanner(getContext());
            EasyDiscoveryDfpAdConfig dfpConfig = (EasyDiscoveryDfpAdConfig) config;
            EasyAdBanner.Config bannerConfig = new EasyAdBanner.Config(null, dfpConfig.getDfpArgs(), null, dfpConfig.getListener());
            mEasyAdBanner.setConfig(bannerConfig);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mContainer.addView(mEasyAdBanner, 0, lp);
            mEasyAdBanner.load(null);
        }
        else {
            // A null config is not an instance of the DFP type, so null also reaches the discovery
            // view here.
            mEasyDiscoveryView.setConfig(config);
        }
    }

    public void destroy() {
        mEasyDiscoveryView.destroy();
        // The banner is released only when setConfig has created one.
        if (mEasyAdBanner != null) mEasyAdBanner.onDestroy();
    }
}
