/*
 * Runs a discovery band against a local server that serves the custom ad, its image and its
 * counter. The band is placed with height 0 in a parent inside a real activity, given a config,
 * and the test waits until its height grows. It then checks the bitmap height against the width,
 * the link opened by a tap, and that the counter request reached the server.
 */
package com.gardenor.core.discovery.models;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.LibrarySupport;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.card.EasyCardsParams;
import com.gardenor.core.card.fullscreen.EasyFullScreenCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discovery: a discovery band asks its Smart custom ad (from a server the test starts), shows
 * the ad's image at the band's width, and a tap counts the click and opens the ad's link.
 */
@RunWith(AppTestRunner.class)
public class EasyDiscoveryViewTest {

    @Test
    public void theBandShowsTheAdImageAndATapOpensItsLink() throws Exception {
        // A 300x100 image, so width to height is 3 to 1.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        // One-slot array so the server lambda can read the base URL, which is known only after the
        // server starts.
        String[] base = new String[1];
        // Paths under "/custo/" get the ad JSON, ".png" paths the image, and anything else, the
        // counter included, an empty body.
        try (LibrarySupport.Server server = new LibrarySupport.Server(200, (path, body) -> path.startsWith("/custo/")
                ? ("{\"ad\":{\"image\":\"" + base[0] + "band.png\",\"clickUrl\":\"https://cine-lumiere.example/dune\","
                + "\"counter\":\"" + base[0] + "counter\"}}").getBytes() : path.endsWith(".png") ? png.toByteArray() : new byte[0])) {
            base[0] = server.url("");
            Application app = RuntimeEnvironment.getApplication();
            AppHost host = new AppHost();
            EasySmartQueriesManager.get().init(app, 1234);
            EasySmartQueriesManager.get().setSmartBaseUrlForCusto(Uri.parse(server.url("custo")));
            Activity screen = host.start(EasyFullScreenCardActivity.getLaunchingIntent(app, new EasyCardsParams()));
            FrameLayout parent = new FrameLayout(screen);
            EasyDiscoveryView band = new EasyDiscoveryView(screen);
            // Starts at height 0, so a positive height later shows that the band sized itself from
            // the image.
            parent.addView(band, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            screen.setContentView(parent);

            band.setConfig(EasyDiscoverySmartAdConfig.Builder.with(EasySmartArgs.Builder.with("home", 60990).build()).build());
            assertTrue(host.settleUntil(() -> band.getLayoutParams().height > 0, 15000));
            // The image is 3:1, so a band 300 px wide gives 100; integer division rounds down.
            assertEquals(band.getWidth() / 3, band.getFinalBitmapHeight());

            band.performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://cine-lumiere.example/dune", opened.getDataString());
            // The server's request entries begin with the path and a space, so "/counter " matches
            // only the counter URL.
            assertTrue(host.settleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("/counter ")), 5000));
        }
    }
}
