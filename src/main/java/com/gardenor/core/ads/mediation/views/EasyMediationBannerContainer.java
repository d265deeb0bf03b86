/*
 * Hosts several banner child views, one per ad network, and tries them in child order until one
 * serves an ad. Each added child is paired with the first available adapter whose handlesBanner
 * accepts it. loadBanners matches each mediation argument to a paired child through handlesArgs,
 * then walks the children from index 0, falling through to the next child when one has no argument
 * or reports no banner. The view that loaded last is remembered, so a newer success closes the
 * older banner, and only that view's clicks reach the caller.
 */
package com.gardenor.core.ads.mediation.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.gardenor.core.R;
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobBannerAdapter;
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter;
import com.gardenor.core.ads.interfaces.EasyBannerAdapter;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.core.ads.smart.adapters.EasySmartBannerAdapter;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.ads.views.EasyBannerContainer;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EasyMediationBannerContainer extends EasyBannerContainer {

    private static final String TAG = "MediationBanner";

    /**
     * Candidate adapters in the order they are asked; the first one that claims a child wins, so
     * order settles which adapter gets a child more than one could handle. commonInit replaces
     * this set.
     */
    protected Set<EasyBannerAdapter> mAvailableAdapters = new LinkedHashSet<>();
    /**
     * Maps each child view to the adapter chosen for it, kept in step with the children by
     * onViewAdded and onViewRemoved. A child that no adapter claims gets no entry.
     */
    protected Map<View, EasyBannerAdapter> mAdapters = new ArrayMap<>();

    /**
     * The child that most recently reported a loaded banner; used to close it when another child
     * loads and to filter clicks and no-banner reports.
     */
    protected View mLastLoadedView;
    protected EasySASAdClickHandler<EasySASBannerView> mAdClickHandler;

    public EasyMediationBannerContainer(@NonNull Context context) {
        super(context);
        commonInit(context, null);
    }

    public EasyMediationBannerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        commonInit(context, attrs);
    }

    public EasyMediationBannerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        commonInit(context, attrs);
    }

    /**
     * Reads the three handles* XML flags, each defaulting to true, and builds the set in the fixed
     * order Smart, AdMob, DFP. Attributes are not read in edit mode, so the layout preview gets
     * all three adapters. A new Smart adapter is created per container, while the AdMob and DFP
     * adapters are shared INSTANCE objects.
     */
    protected void commonInit(Context context, @Nullable AttributeSet attrs) {
        boolean handlesSmart = true, handlesAdMob = true, handlesDfp = true;
        if (attrs != null && !isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyMediationBannerContainer);
            handlesSmart = a.getBoolean(R.styleable.EasyMediationBannerContainer_handlesSmart, true);
            handlesAdMob = a.getBoolean(R.styleable.EasyMediationBannerContainer_handlesAdMob, true);
            handlesDfp = a.getBoolean(R.styleable.EasyMediationBannerContainer_handlesDfp, true);
            a.recycle();
        }
        mAvailableAdapters = new LinkedHashSet<>(3);
        if (handlesSmart) {
            mAvailableAdapters.add(new EasySmartBannerAdapter(context));
        }
        if (handlesAdMob) {
            mAvailableAdapters.add(EasyAdMobBannerAdapter.INSTANCE);
        }
        if (handlesDfp) {
            mAvailableAdapters.add(EasyDfpBannerAdapter.INSTANCE);
        }
    }

    @SuppressWarnings("unused")
    public void setAdClickHandler(EasySASAdClickHandler<EasySASBannerView> adClickHandler) {
        mAdClickHandler = adClickHandler;
        for (EasyBannerAdapter adapter : mAvailableAdapters) {
            if (adapter instanceof EasySmartBannerAdapter) {
                ((EasySmartBannerAdapter)adapter).setAdClickHandler(mAdClickHandler);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        for (EasyBannerAdapter adapter : mAvailableAdapters) {
            if (adapter.handlesBanner(child)) {
                mAdapters.put(child, adapter);
                break;
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mAdapters.remove(child);
    }

    /**
     * Replaces the candidate set and rebuilds the child map from scratch, re-pairing every current
     * child, so this also works after the children are already inflated.
     */
    public void setAvailableAdapters(@NonNull Collection<? extends EasyBannerAdapter> availableAdapters) {
        mAvailableAdapters = new LinkedHashSet<>(availableAdapters);

        mAdapters = new ArrayMap<>(getChildCount());
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            for (EasyBannerAdapter adapter : availableAdapters) {
                if (adapter.handlesBanner(child)) {
                    mAdapters.put(child, adapter);
                    break;
                }
            }
        }
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public EasyBannerAdapter getBannerAdapter(int index) {
        // Returns null for an out-of-range index or for a child that no adapter claimed.
        return index < 0 || index >= getChildCount() ? null : mAdapters.get(getChildAt(index));
    }

    @Override
    public void loadBanners(final EasyBannerListener bannerListener, final EasyMediationArgs argsObject) {
        Map<View, Object> bannerArgs = null;
        if (argsObject != null) {
            bannerArgs = new ArrayMap<>(argsObject.getMediationSize());
            for (Object args : argsObject) {
                for (Map.Entry<View, EasyBannerAdapter> entry : mAdapters.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().handlesArgs(args)) {
                        bannerArgs.put(entry.getKey(), args);
                        break;
                    }
                }
            }
        }
        loadBanners(0, bannerListener, bannerArgs);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    protected void loadBanners(int index, final EasyBannerListener bannerListener, Map<View, Object> bannerArgs) {
        if (index < getChildCount() && bannerArgs != null) {
            final View banner = getChildAt(index);
            Object args = bannerArgs.get(banner);
            final EasyBannerAdapter adapter = mAdapters.get(banner);
            if (adapter != null && args != null) {
                // Final copies let the anonymous listener continue the chain from inside the
                // adapter callback.
                final int currentIndex = index;
                final Map<View, Object> currentBannerArgs = bannerArgs;
                adapter.loadBanner(banner, args, new EasyBannerListener() {
                    @Override
                    public void onBannerLoaded(View view) {
                        // A different child loaded earlier, so its banner is closed and only the
                        // newest loaded view keeps one.
                        if (mLastLoadedView != null && mLastLoadedView != view) {
                            EasyBannerAdapter lastLoadedAdapter = mAdapters.get(mLastLoadedView);
                            if (lastLoadedAdapter != null) {
                                lastLoadedAdapter.closeBanner(mLastLoadedView);
                            }
                        }
                        mLastLoadedView = view;
                        if (bannerListener != null) {
                            bannerListener.onBannerLoaded(view);
                        }
                    }

                    @Override
                    public void onBannerError(View view, Throwable e) {
                        if (bannerListener != null) {
                            bannerListener.onBannerError(view, e);
                        }
                    }

                    @Override
                    public void onNoBannerToLoad(View view) {
                        // If the child already showing a banner now has nothing, the caller is
                        // told. Otherwise this child is closed and the next one is tried; for
                        // example, a no-fill on child 0 moves on to child 1.
                        if (view == mLastLoadedView) {
                            if (bannerListener != null) {
                                bannerListener.onNoBannerToLoad(view);
                            }
                        } else {
                            adapter.closeBanner(view);
                            loadBanners(currentIndex + 1, bannerListener, currentBannerArgs);
                        }
                    }

                    @Override
                    public void onBannerClicked(View view) {
                        // Clicks are forwarded only from the view that holds the current loaded
                        // banner.
                        if (mLastLoadedView == view && bannerListener != null) {
                            bannerListener.onBannerClicked(view);
                        }
                    }
                });
            } else {
                if (adapter != null) {
                    adapter.closeBanner(banner);
                }
                loadBanners(index + 1, bannerListener, bannerArgs);
            }
        } else {
            if (bannerListener != null) {
                bannerListener.onNoBannerToLoad(null);
            }
        }
    }

    @Override
    public void close() {
        // Closes every mapped child's banner; the children stay attached and mapped.
        for (Map.Entry<View, EasyBannerAdapter> entry : mAdapters.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().closeBanner(entry.getKey());
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Hands the configuration change to each mapped adapter together with its child.
        for (Map.Entry<View, EasyBannerAdapter> entry : mAdapters.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onConfigurationChanged(entry.getKey(), newConfig);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the references, lets each adapter release its child, and then empties the map
        // before removeAllViews, so the onViewRemoved calls that follow find no entries left.
        mAdClickHandler = null;
        mLastLoadedView = null;
        for (Map.Entry<View, EasyBannerAdapter> entry : mAdapters.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDestroy(entry.getKey());
            }
        }
        mAdapters.clear();
        removeAllViews();
    }
}
