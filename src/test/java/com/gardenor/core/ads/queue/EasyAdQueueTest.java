/*
 * Builds a real scrolling layout, three ad units each with an event-recording listener, and a
 * queue over them. The queue is started, left to settle, then a scroll is simulated and the test
 * waits until the queue reports that all ads failed. The Smart queries manager is initialised
 * first, before any Smart-based unit is built. The recorded events show one failure per unit and a
 * single overall failure from the queue.
 */
package com.gardenor.core.ads.queue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.ads.easy.EasyAdsTest;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.parallax.EasyParallaxBannerView;
import com.gardenor.core.ads.scrollup.EasyNativeScrollUpAd;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.teads.EasyTeadsAdListener;
import com.gardenor.core.ads.teads.EasyTeadsInReadDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import tv.teads.utils.TeadsError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ad queue with a scroll-up native ad, a parallax banner and a Teads inRead ad: the
 * scroll-up ad loads on the first scroll, and each ad without an ad hands over to the next one
 * until the queue reports that all failed.
 */
@RunWith(AppTestRunner.class)
public class EasyAdQueueTest {

    @Test
    public void eachAdWithoutAnAdHandsOverToTheNextOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        // Site 1234 is set before the units exist; the settle gives the manager's start-up work a
        // second to run.
        EasySmartQueriesManager.get().init(app, 1234);
        host.settleUntil(() -> false, 1000);

        // The frame is measured and laid out by hand at 100x500 so the scroll view gets a real
        // height; the 5000 px minimum content height makes it scrollable, so scrollTo(0, 300)
        // below actually moves it.
        FrameLayout frame = new FrameLayout(app);
        ScrollView scroll = new ScrollView(app);
        View content = new View(app);
        content.setMinimumHeight(5000);
        scroll.addView(content);
        frame.addView(scroll, new FrameLayout.LayoutParams(100, 500));
        frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 100, 500);
        // The scroll-up ad gets the frame and the scroll view it watches, and asks the Smart
        // format for page "home".
        EasyNativeScrollUpAd scrollUp = EasyNativeScrollUpAd.createWith(new EasyNativeAdMediationArgs(
                EasySmartArgs.Builder.with("home", EasyNativeScrollUpAd.SMART_AD_FORMAT_ID).build(), null), null, null, frame, scroll);
        EasyParallaxBannerView parallax = new EasyParallaxBannerView(app);
        parallax.setArgs(EasySmartArgs.Builder.with("home", EasyParallaxBannerView.FORMAT_ID).build());
        EasyAdsTest.Events parallaxEvents = new EasyAdsTest.Events();
        parallax.setListener(parallaxEvents);
        EasyAdsTest.Events teadsEvents = new EasyAdsTest.Events();
        // Teads placement "84242" in its own detached container; its listener records only success
        // and failure.
        EasyTeadsInReadDelegate teads = new EasyTeadsInReadDelegate(app, new FrameLayout(app), "84242");
        teads.setListener(new EasyTeadsAdListener() {
            public void onSuccess() { teadsEvents.add("loaded"); }
            public void onFail(TeadsError error) { teadsEvents.add("fail"); }
        });
        // The queue gets the three units; its own listener hears only the overall outcome.
        EasyAdQueue queue = new EasyAdQueue(scrollUp, parallax, teads);
        EasyAdsTest.Events queueEvents = new EasyAdsTest.Events();
        queue.setListener(queueEvents);

        queue.start();
        host.settleUntil(() -> false, 1000);
        // Nothing loads before the user scrolls.
        assertTrue(parallaxEvents.isEmpty());
        // No unit has failed before the scroll, so the queue still reports not all failed.
        assertFalse(queue.getAllAdsFailed());

        // Scrolling the content to y = 300 is what triggers the scroll-up ad.
        scroll.scrollTo(0, 300);
        // What the window does on its next frame after a scroll.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Waits up to 10000 ms for the whole queue to end in failure.
        host.settleUntil(queue::getAllAdsFailed, 10000);

        // Each unit ends with exactly one event: "noBanner" from the parallax banner, "fail" from
        // Teads, and one "fail" from the queue.
        assertEquals(Collections.singletonList("noBanner"), parallaxEvents);
        assertEquals(Collections.singletonList("fail"), teadsEvents);
        assertEquals(Collections.singletonList("fail"), queueEvents);
        queue.destroy();
    }
}
