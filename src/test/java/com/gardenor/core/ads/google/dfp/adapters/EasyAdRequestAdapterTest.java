package com.gardenor.core.ads.google.dfp.adapters;

import android.app.Application;
import android.os.Looper;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.ads.criteo.adapters.EasyCriteoAdapter;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter;
import com.gardenor.core.ads.prebid.managers.EasyPrebidManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Criteo and Prebid header bidding: a DFP banner request is completed by Prebid, then by one
 * Criteo bid per banner size, and handed back on the main thread; the stand-ins have no bid, so
 * the request goes on as it was.
 */
@RunWith(AppTestRunner.class)
public class EasyAdRequestAdapterTest {

    @Test
    public void theRequestIsCompletedByEveryBidderAndHandedBackOnTheMainThread() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        EasyPrebidManager.Companion.init(app);
        EasyCriteoAdapter.Companion.init(app, "B-056946", Collections.emptyList());
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        EasyDfpBannerArgs args = new EasyDfpBannerArgs(app, "/1234/home", builder, new AdSize(320, 50), new AdSize(300, 250))
                .prebidAdapter(new EasyPrebidAdapter("pb-16072")).withCriteo();
        assertEquals(2, args.getCriteoAdapters().size());

        List<PublisherAdRequest.Builder> completed = new ArrayList<>();
        EasyAdRequestAdapter.completeRequest(args, b -> {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            completed.add(b);
        });
        host.settleUntil(() -> false, 3000);

        assertEquals(1, completed.size());
        assertSame(builder, completed.get(0));
    }
}
