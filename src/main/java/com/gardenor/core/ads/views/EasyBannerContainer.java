/*
 * Declares the contract for a FrameLayout-based banner host. Subclasses load banners with a
 * listener and mediation arguments, and also supply close and destroy steps. The three
 * constructors only pass their arguments through to the matching FrameLayout constructors.
 */
package com.gardenor.core.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;

public abstract class EasyBannerContainer extends FrameLayout {

    public EasyBannerContainer(final Context context) {
        super(context);
    }

    public EasyBannerContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyBannerContainer(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void loadBanners(EasyBannerListener easyBannerAdListener, EasyMediationArgs easyMediationArgs);

    public abstract void close();

    public abstract void onDestroy();

}
