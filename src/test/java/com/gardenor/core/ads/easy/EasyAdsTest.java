/*
 * Loads a banner, an interstitial and a native ad through the ads library inside the Robolectric
 * app, and records every listener callback, in order, in an Events list. Each test starts a load
 * and settles the main looper until a first event arrives or 5 s have passed, then expects exactly
 * one no-ad callback for its format. The native test also initialises the queries manager first
 * and checks that no child view was added.
 */
package com.gardenor.core.ads.easy;

import android.app.Application;
import android.view.View;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.ads.easy.nativead.EasyNativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAdConfig;
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasySmartArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The ads library's banner, interstitial and native formats in the app's process, on the Smart
 * stand-in, which has no ad to deliver: each load ends in its format's "no ad" callback.
 */
@RunWith(AppTestRunner.class)
public class EasyAdsTest {

    /** Hears every ad callback of the library, in order. */
    public static class Events extends ArrayList<String> implements EasyBannerListener, EasyInterstitialListener,
            EasyNativeAdListener<Object>, EasyAdInQueueFailListener {
        public void onBannerLoaded(View view) { add("bannerLoaded"); }
        public void onBannerClicked(View view) { add("bannerClicked"); }
        public void onBannerError(View view, Throwable error) { add("bannerError"); }
        public void onNoBannerToLoad(View view) { add("noBanner"); }
        /**
         * Returning true lets the library go on to show an interstitial whenever one loads.
         */
        public Boolean canShowInterstitial() { return true; }
        public void onInterstitialLoaded() { add("interstitialLoaded"); }
        public void onInterstitialFailed(Exception e) { add("interstitialFailed"); }
        public void onNoInterstitialToLoad() { add("noInterstitial"); }
        public void onInterstitialClicked() { add("interstitialClicked"); }
        public void onInterstitialDismissed(int reason) { add("dismissed"); }
        public void onNativeAdLoaded(Object nativeAd) { add("nativeLoaded"); }
        public void onBannerAdLoaded(View bannerAdView) { add("nativeBanner"); }
        public void onNoNativeToLoad() { add("noNative"); }
        /**
         * The error's toString is kept in the event, so an unexpected failure shows its cause in
         * the assertion message.
         */
        public void onNativeAdFailed(String adUnitId, Exception error) { add("nativeFailed " + error); }
        public void onFail() { add("fail"); }
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own Events list and
     * AppHost.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    private final Events events = new Events();

    @Test
    public void aSmartBannerWithNoAdEndsInNoBanner() {
        EasyAdBanner banner = new EasyAdBanner(app);
        banner.load(new EasyAdBanner.Config(EasySmartArgs.Builder.with("home", 1234).build(), null, null, events));
        host.settleUntil(() -> !events.isEmpty(), 5000);
        // singletonList requires exactly one event: the no-ad callback, with no load or error
        // before it.
        assertEquals(Collections.singletonList("noBanner"), events);
    }

    @Test
    public void aSmartInterstitialWithNoAdEndsInNoInterstitial() {
        // The adapter is built from mediation args that wrap the ad args, then loads with events
        // as its listener.
        EasyAdInterstitial.INSTANCE.createAdapter(app, new EasyAdInterstitial.Config(null,
                new EasyMediationArgs(EasySmartArgs.Builder.with("splash", 999).build()), null))
                .loadInterstitial(app, events);
        host.settleUntil(() -> !events.isEmpty(), 5000);
        assertEquals(Collections.singletonList("noInterstitial"), events);
    }

    @Test
    public void aSmartNativeAdWithNoAdEndsInNoNativeAndShowsNothing() {
        // The queries manager is initialised before the native ad is configured; the banner and
        // interstitial tests do without this step.
        EasySmartQueriesManager.get().init(app, 1234);
        EasyNativeAd ad = new EasyNativeAd(app);
        ad.setConfigs(new EasyNativeAd.Configs(new EasyMediationNativeAdConfig(new EasyNativeAdMediationArgs(
                EasySmartArgs.Builder.with("home", 5555).build(), null), events, null), null,
                EasyNativeAdFormat.SQUARE_INSIDE, new EasyNativeAdViewProviderFactory(true)));
        // Lets the work posted by setConfigs run for one second before load is called.
        host.settleUntil(() -> false, 1000);
        ad.load();
        host.settleUntil(() -> !events.isEmpty(), 5000);
        assertEquals(Collections.singletonList("noNative"), events);
        // Zero child views means nothing was rendered for the missing ad.
        assertEquals(0, ad.getChildCount());
    }
}
