package com.criteo.publisher;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.criteo.publisher.model.AdSize;
import com.criteo.publisher.model.BannerAdUnit;
import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Criteo SDK pieces of the first commit on the stand-in: a live bid (a0.e_2) answers
 * once, on the main thread, "no bid" here; an interstitial's listener hears "no fill" through the
 * notifier (c0.d_2); the integration (x.c_2) is the one remembered on the device when no mediation
 * adapter is found.
 */
@RunWith(AppTestRunner.class)
public class CriteoTest {

    @Test
    public void aBidAnInterstitialAndTheIntegrationGoThroughTheSdkPieces() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CriteoCachedIntegration", "ADMOB_MEDIATION").commit();
        Criteo criteo = new Criteo.Builder(app, "B-056946").adUnits(Collections.emptyList()).init();

        List<Object> bids = new ArrayList<>();
        criteo.loadBid(new BannerAdUnit("/1234/home", new AdSize(320, 50)), bid -> {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            bids.add(String.valueOf(bid));
        });
        List<CriteoErrorCode> failures = new ArrayList<>();
        CriteoInterstitial interstitial = new CriteoInterstitial();
        interstitial.setCriteoInterstitialAdListener(new CriteoInterstitialAdListener() {
            public void onAdReceived(CriteoInterstitial ad) { }
            public void onAdFailedToReceive(CriteoErrorCode code) { failures.add(code); }
            public void onAdOpened() { }
            public void onAdClosed() { }
            public void onAdClicked() { }
            public void onAdLeftApplication() { }
        });
        interstitial.loadAd();
        host.settleUntil(() -> false, 2000);

        assertEquals(Collections.singletonList("null"), bids);
        assertEquals(Collections.singletonList(CriteoErrorCode.ERROR_CODE_NO_FILL), failures);
        assertEquals(3, criteo.getIntegrationProfileId());
    }
}
