/*
 * Callbacks a banner load reports back: it loaded, was clicked, failed with a cause, or had
 * nothing to show.
 */
package com.gardenor.core.ads.interfaces;

import android.view.View;

public interface EasyBannerListener {
    void onBannerLoaded(View view);
    void onBannerClicked(View view);
    void onBannerError(View view, Throwable error);

    void onNoBannerToLoad(View view);
}
