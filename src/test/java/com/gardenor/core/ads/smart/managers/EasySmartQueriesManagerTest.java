/*
 * Sends one native ad request through the adapter to a local server and checks both sides: the
 * path the manager built, and the ad parsed from the answer. The manager must be initialised and
 * given the custom base URL before the load. The server echoes the fourth path piece into the
 * click URL, so the parsed ad also proves which page was asked.
 */
package com.gardenor.core.ads.smart.managers;

import android.app.Application;
import android.net.Uri;
import android.view.View;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.LibrarySupport;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.smart.adapters.EasySmartNativeAdAdapter;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.util.application.AppsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Smart custom queries: a native ad asked through EasySmartNativeAdAdapter is a GET of
 * site/page/format/master/timestamp/targets/advertising id under the custom base URL (here a server
 * the test starts), and the "ad" object of the answer comes back parsed.
 */
@RunWith(AppTestRunner.class)
public class EasySmartQueriesManagerTest {

    @Test
    public void aCustomQueryAsksItsPathAndParsesTheAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        List<EasyBasicSmartResponse> ads = new ArrayList<>();
        // For a path "/custo/1234/home/…" the split gives "", "custo", "1234", "home", so the
        // click URL ends with the page name.
        try (LibrarySupport.Server server = new LibrarySupport.Server(200,
                (path, body) -> ("{\"ad\":{\"clickUrl\":\"https://ads.example/" + path.split("/")[3] + "\"}}").getBytes())) {
            EasySmartQueriesManager manager = EasySmartQueriesManager.get();
            manager.init(app, 1234);
            manager.setSmartBaseUrlForCusto(Uri.parse(server.url("custo")));

            // Page "home", format 60364, target "movie=42", not master; the listener only records
            // loaded ads.
            new EasySmartNativeAdAdapter<>(EasyBasicSmartResponse.class).loadNativeAd(
                    EasySmartArgs.Builder.with("home", 60364).target("movie=42").master(false).build(),
                    new EasyNativeAdListener<EasyBasicSmartResponse>() {
                        public void onNativeAdLoaded(EasyBasicSmartResponse ad) { ads.add(ad); }
                        public void onBannerAdLoaded(View bannerAdView) { }
                        public void onNoNativeToLoad() { }
                        public void onNativeAdFailed(String adUnitId, Exception error) { }
                    });
            // Waits up to 10000 ms for the loaded callback.
            assertTrue(host.settleUntil(() -> !ads.isEmpty(), 10000));

            assertEquals(1, server.requests.size());
            // The first token of the recorded request is its path; split with limit -1 keeps a
            // trailing empty piece, so an empty advertising id still yields a part 8.
            String[] parts = server.requests.get(0).split(" ")[0].split("/", -1);
            assertEquals("1234", parts[2]);
            assertEquals("home", parts[3]);
            assertEquals("60364", parts[4]);
            // A non-master query is sent as "S".
            assertEquals("S", parts[5]);
            // The timestamp is in milliseconds and must be within a minute of now.
            assertTrue(Math.abs(Long.parseLong(parts[6]) - System.currentTimeMillis()) < 60000);
            // The given targets are followed by ";" and the app's version name.
            assertEquals("movie=42;" + AppsUtil.getVersionName(app), parts[7]);
            assertEquals(manager.getAdvertisingIdInfo(), parts.length > 8 ? parts[8] : "");
            assertEquals("https://ads.example/home", ads.get(0).getClickUrl());
        }
    }
}
