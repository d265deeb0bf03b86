/*
 * Installs a reporter that collects throwables, takes the full-screen card activity all the way to
 * destroyed, and then gives a native ad view in that dead activity an ad element that only
 * overrides its cover image. The assertions require setAd to return normally, with the failure
 * reported rather than thrown and nothing added to the slot.
 */
package com.gardenor.core.application.managers;

import android.app.Activity;
import android.widget.FrameLayout;

import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat;
import com.gardenor.core.ads.mediation.nativead.EasyMediationNativeAd;
import com.gardenor.core.card.EasyCardsParams;
import com.gardenor.core.card.fullscreen.EasyFullScreenCardActivity;
import com.smartadserver.android.library.model.SASNativeAdElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Crash forwarding: a native ad that cannot be shown (it arrives after its screen was
 * closed, so its cover image cannot load there) is forwarded to the app's crash reporter, and its
 * slot stays empty.
 */
@RunWith(AppTestRunner.class)
public class EasyCrashTest {

    @Test
    public void aNativeAdThatCannotBeShownIsForwardedToTheReporter() {
        List<Throwable> reported = new ArrayList<>();
        // The reporter is set before the ad arrives, so the failure raised inside setAd lands in
        // this list.
        EasyCrash.Companion.setReporter(reported::add);
        // Setup, then pause, stop and destroy: the activity is already destroyed when the ad is
        // set.
        Activity closed = Robolectric.buildActivity(EasyFullScreenCardActivity.class,
                EasyFullScreenCardActivity.getLaunchingIntent(RuntimeEnvironment.getApplication(), new EasyCardsParams()))
                .setup().pause().stop().destroy().get();
        FrameLayout slot = new FrameLayout(closed);
        EasyMediationNativeAd ad = new EasyMediationNativeAd(closed, slot);
        ad.setFormat(EasyNativeAdFormat.RECTANGLE_INSIDE);

        // Anonymous element whose only content is a 600x300 cover image.
        ad.setAd(new SASNativeAdElement() {
            @Override
            public ImageElement getCoverImage() {
                return new ImageElement("https://ads.example/cover.jpg", 600, 300);
            }
        });

        assertEquals(0, slot.getChildCount());
        assertEquals(1, reported.size());
        // Exactly one report, and it is an IllegalArgumentException.
        assertTrue(reported.get(0) instanceof IllegalArgumentException);
    }
}
