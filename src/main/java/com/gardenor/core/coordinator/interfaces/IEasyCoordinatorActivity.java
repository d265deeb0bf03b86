package com.gardenor.core.coordinator.interfaces;

import androidx.fragment.app.Fragment;

import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * An activity built by EasyCoordinatorActivityDelegate: toolbar, content fragment and optional
 * scroll-up native ad.
 */
public interface IEasyCoordinatorActivity {

    /**
     * The activity layout; 0 uses the delegate's own layout. A custom layout must hold the views
     * with the delegate's ids.
     */
    int getLayoutId();

    /**
     * Opens the native ad clicks in the app; null opens them in a browser.
     */
    EasyNativeOpenUriCallback getNativeOpenInsideCallback();

    /**
     * Arguments of the scroll-up native ad; null shows none.
     */
    EasyNativeAdMediationArgs getNativeScrollUpArgs();

    /**
     * Added in the content container on the first creation; null adds nothing.
     */
    Fragment getContentFragment();

    EasyToolbarParams createToolbarParams();
}
