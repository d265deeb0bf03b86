/*
 * Keeps a discovery view hidden behind a block of content and reveals it as the host scrolls, by
 * moving that content down. init records the host and a bottom reference, and walks up the parents
 * to find an EasyCoordinatorLayout. The views are looked up by the ids in Config on the first
 * adjustPositions call, and the lookup is retried until all of them are found. Each adjustment
 * clamps the move between zero and the discovery view's final height and passes the same amount to
 * the view as its visible bitmap height. Call init, or a constructor that takes the host, before
 * setConfig, because init replaces the Config.
 */
package com.gardenor.core.discovery.delegates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.gardenor.core.R;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;
import com.gardenor.core.discovery.models.EasyDiscoveryView;

public class EasyDiscoveryDelegate {

    private static final String LOG_TAG = EasyDiscoveryDelegate.class.getSimpleName();
    private static final boolean DEBUG  = false;

    private View mAnchorView;
    private View          mDiscoveryPushedContent;
    public EasyCoordinatorLayout mCoordLayout;
    private EasyDiscoveryView mEasyDiscoveryView;
    private View              mHost;
    /**
     * Value from which the anchor's bottom and the parent's y are subtracted to get the
     * translation in adjustPositions.
     */
    private int mBottom;
    private Config mConfig;

    boolean mCoorLayoutToInvalidate = true;

    /**
     * True only when every looked-up view and the discovery view's parent were found; while it is
     * false, each adjustPositions call looks them up again.
     */
    private boolean mBound = false;
    /**
     * The anchor's bottom edge, captured on the first bound adjustment; 0 means it is not captured
     * yet, so a zero bottom is read again on the next call.
     */
    private int mHeaderHeight;
    private View mDiscoveryViewParent;

    public EasyDiscoveryDelegate(View host, int bottom, AttributeSet attrs) {
        init(host, bottom, attrs);
    }

    public EasyDiscoveryDelegate(View host, int bottom) {
        init(host, bottom);
    }
    public EasyDiscoveryDelegate() {
    }

    public void setBottom(int bottom) {
        this.mBottom = bottom;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public void init(View host, int bottom) {
        init(host, bottom, null);
    }
    /**
     * With a null attribute set the default ids from the new Config stay. If the host has no
     * EasyCoordinatorLayout ancestor yet, mCoordLayout is left as it was and the one-time
     * invalidate is skipped.
     */
    public void init(View host, int bottom, AttributeSet attributeSet) {
        this.mHost = host;
        this.mBottom = bottom;
        mConfig = new Config();
        mBound = false;
        if (attributeSet != null) {
            initIds(mHost.getContext(), attributeSet);
        }
        ViewParent parent = mHost.getParent();
        while (parent != null) {
            if (parent instanceof EasyCoordinatorLayout) {
                mCoordLayout = (EasyCoordinatorLayout) parent;
                break;
            }
            parent = parent.getParent();
        }
    }

    private void initIds(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasyDiscoveryScrollView, 0, 0);
            try {
                mConfig.anchorId(a.getResourceId(R.styleable.EasyDiscoveryScrollView_anchor, R.id.easy_discovery_anchor));
                mConfig.discoveryViewId(a.getResourceId(R.styleable.EasyDiscoveryScrollView_discovery_view, R.id.easy_discovery_view));
                mConfig.pushedContentId(a.getResourceId(R.styleable.EasyDiscoveryScrollView_pushed_content, R.id.easy_discovery_pushed_content));
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Runs bind, then clears mBound if any of the four views is missing, so the next call binds
     * again.
     */
    private boolean assertViewBinding() {
        if (!mBound) {
            bind();

            mBound = true;

            if (mEasyDiscoveryView == null) {
                mBound = false;
            }else if (mDiscoveryViewParent == null) {
                mBound = false;
            }

            if (mDiscoveryPushedContent == null) {
                mBound = false;
            }else if (mAnchorView == null) {
                mBound = false;
            }
        }
        
        return mBound;
    }

    /**
     * The discovery view and the pushed content are searched under the host, but the anchor only
     * inside the pushed content.
     */
    private void bind() {
        mEasyDiscoveryView = (EasyDiscoveryView) mHost.findViewById(mConfig.getDiscoveryViewId());
        if (mEasyDiscoveryView != null) {
            mDiscoveryViewParent = (View) (mEasyDiscoveryView.getParent());
        }
        mDiscoveryPushedContent = mHost.findViewById(mConfig.getPushedContentId());
        if (mDiscoveryPushedContent != null) {
            mAnchorView = mDiscoveryPushedContent.findViewById(mConfig.getAnchorId());
        }
    }

    /**
     * Translates the pushed content (which contains the anchor) to reveal the discovery view,
     * and updates the displayed bitmap height accordingly.
     */
    public void adjustPositions(boolean hasFinishedScrolling, boolean scrolling) {
        if (!assertViewBinding()) {
            return;
        }
        if (mCoordLayout != null) {
            if (!scrolling) {
                if (mCoorLayoutToInvalidate) {
                    mCoordLayout.invalidate();
                    mCoorLayoutToInvalidate = false;
                }
            }
        }

        // Done once: the parent gets room for the fully opened discovery view plus the pushed
        // content, e.g. 400 + 600 = 1000 pixels.
        if (mHeaderHeight == 0) {
            mHeaderHeight = mAnchorView.getBottom();

            ViewGroup.LayoutParams layoutParams = mDiscoveryViewParent.getLayoutParams();
            layoutParams.height = mEasyDiscoveryView.getFinalHeight() + mDiscoveryPushedContent.getHeight();
            mDiscoveryViewParent.setLayoutParams(layoutParams);
        }

        // Kept-open case: when scrolling has finished on a view that keeps state and was fully
        // opened, the content stays pushed by the full height. Bottom padding of the same size
        // keeps that space in the parent.
        if (hasFinishedScrolling && mEasyDiscoveryView.isClippedToOpenState() && mEasyDiscoveryView.hasBeenOpened()) {
            float height = mEasyDiscoveryView.getFinalHeight();
            mDiscoveryPushedContent.setTranslationY(height);
            mDiscoveryViewParent.setPadding(0, 0, 0, (int) height);
            mEasyDiscoveryView.setBitmapHeight(height);
        } else {
            // Otherwise the position follows the scroll, except while a kept-open view is still
            // scrolling, when it is left as it is. Example: mBottom 1000, header 200 and parent y
            // 500 give 300, which lies within the final height of 400; parent y 900 gives -100,
            // which is clamped to 0.
            if (!mEasyDiscoveryView.isClippedToOpenState() || !mEasyDiscoveryView.hasBeenOpened() || hasFinishedScrolling) {
                float newTy = Math.min(Math.max(mBottom - mHeaderHeight - mDiscoveryViewParent.getY(), 0), mEasyDiscoveryView.getFinalHeight());
                if (mDiscoveryPushedContent.getTranslationY() != newTy ) {
                    mDiscoveryPushedContent.setTranslationY(newTy);
                    mEasyDiscoveryView.setBitmapHeight(newTy);
                }
            }
        }
    }

    /**
     * Passes false for hasFinishedScrolling and its own flag as the scrolling argument, so the
     * one-time invalidate happens only when that flag is false.
     */
    public void onScroll(boolean hasFinishedScrolling) {
        adjustPositions(false, hasFinishedScrolling);
    }

    /**
     * Posted so the adjustment runs after the host's pending layout, with the finished flag set so
     * that a kept-open view goes back to fully open.
     */
    public void onConfigurationChanged() {
        mHost.post (new Runnable() {
            @Override
            public void run() {
                adjustPositions(true, true);
            }
        });
    }


    /**
     * View ids for the lookup; each one defaults to the library's own id, and the setters return
     * this for chaining.
     */
    public static class Config {
        private int mAnchorId = R.id.easy_discovery_anchor;
        private int mDiscoveryViewId = R.id.easy_discovery_view;;
        private int mPushedContentId = R.id.easy_discovery_pushed_content;



        public int getAnchorId() {
            return mAnchorId;
        }
        public int getDiscoveryViewId() {
            return mDiscoveryViewId;
        }
        public int getPushedContentId() {
            return mPushedContentId;
        }


        public Config anchorId(int id) {
            mAnchorId = id;
            return this;
        }
        public Config discoveryViewId(int discoveryViewId) {
            mDiscoveryViewId = discoveryViewId;
            return this;
        }
        public Config pushedContentId(int pushedContentId) {
            mPushedContentId = pushedContentId;
            return this;
        }

    }


}
