/*
 * Initializes the aggregator with a publisher id and a callback that collects segments, fires one
 * event for a user, and waits for that callback. It then checks the two log lines under the tag
 * Krux. The first is the configuration text. The second is the pixel URL after a "kept (not sent):
 * " prefix, which is parsed as a Uri to check its path and query.
 */
package com.tornerix.androidsdk.aggregator;

import android.net.Uri;
import android.os.Bundle;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The Krux SDK pieces of the first commit on the stand-in: the configuration (config.b_2),
 * the segments read from an answer (segments.a) and the pixel URL of an event (utils.b_2), which
 * carries the configuration, the user and the non-empty attributes.
 */
@RunWith(AppTestRunner.class)
public class KruxEventAggregatorTest {

    @Test
    public void anEventBecomesItsPixelUrl() {
        AppHost host = new AppHost();
        List<String> segments = new ArrayList<>();
        // segments::add receives each segments value the aggregator delivers.
        KruxEventAggregator.initialize(RuntimeEnvironment.getApplication(), "kx-cine", segments::add, true);
        Bundle attributes = new Bundle();
        attributes.putString("theater", "67");
        attributes.putInt("seats", 2);
        // An empty attribute value must not reach the URL. Only _kpid, _kuid, theater and seats
        // are expected, four names in all.
        attributes.putString("promo", "");
        KruxEventAggregator.fireEvent("user-9", attributes);
        // The boolean this returns is ignored, so after 2000 ms without a callback the failure
        // shows in the segments assert.
        host.settleUntil(() -> !segments.isEmpty(), 2000);

        // Exactly one delivery is expected, holding an empty string.
        assertEquals(java.util.Collections.singletonList(""), segments);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Krux")) {
            logged.add(item.msg);
        }
        // The site is the app's package, and with no user data the configuration shows
        // userData=null.
        assertEquals("Krux Config [publisherUuid=kx-cine, pixel=https://beacon.krxd.invalid/pixel.gif, "
                + "event=https://beacon.krxd.invalid/event.gif, site=com.gardenor.ccgsocle, userData=null]", logged.get(0));
        // Stripping the prefix leaves the bare URL for Uri.parse.
        Uri pixel = Uri.parse(logged.get(1).substring("kept (not sent): ".length()));
        assertEquals("/event.gif", pixel.getPath());
        assertEquals("kx-cine", pixel.getQueryParameter("_kpid"));
        assertEquals("user-9", pixel.getQueryParameter("_kuid"));
        assertEquals("67", pixel.getQueryParameter("theater"));
        // The int attribute 2 is written into the URL as the text "2".
        assertEquals("2", pixel.getQueryParameter("seats"));
        assertEquals(4, pixel.getQueryParameterNames().size());
    }
}
