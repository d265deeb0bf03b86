package com.gardenor.core.ads.smart.interfaces;

import com.smartadserver.android.library.ui.SASAdView;

import java.lang.reflect.Field;

/**
 * Lets the app take over the link of a clicked Smart ad (EasySASBannerView,
 * EasySASInterstitialView). A handler that takes the link usually calls view.beforeOpen() first.
 */
public interface EasySASAdClickHandler<T> {

    /**
     * The "ad was opened" flag of the Smart ad view, set by beforeOpen() through reflection. Null
     * when the SDK in use has no such field.
     */
    Field AD_WAS_OPENED = Fields.findAdWasOpened();

    /**
     * @param view    the clicked ad view
     * @param url     the click URL ("sas:click" already expanded)
     * @param isClick true for a click on the ad
     * @return true when the app handles the link, so the SDK does not open it
     */
    boolean shouldOverrideLink(T view, String url, boolean isClick);

    final class Fields {

        private static final String AD_WAS_OPENED_FIELD = "mAdWasOpened";

        private Fields() {
        }

        static Field findAdWasOpened() {
            try {
                Field field = SASAdView.class.getDeclaredField(AD_WAS_OPENED_FIELD);
                field.setAccessible(true);
                return field;
            } catch (Exception | LinkageError e) {
                return null;
            }
        }
    }
}
