/*
 * Drives the immersive manager end to end against a local HTTP server. The test builds a
 * one-campaign JSON whose loader images, panel media, call-to-action images and pages all point
 * back at the same server, asks the manager to update from it, and waits until the campaign can
 * open. It then checks the targets, one downloaded file and its target size, and builds the
 * activity from the manager's own intent to count the pager's pages. The server answers by path
 * suffix, so the campaign text must be stored in the shared array before the manager fetches it.
 */
package com.gardenor.core.ads.immersive.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.LibrarySupport;
import com.gardenor.core.ads.immersive.activities.EasyImmersiveActivity;
import com.gardenor.core.ads.immersive.fragments.EasyImmersivePageFragment;
import com.gardenor.core.ads.immersive.model.Skin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Immersive campaigns: the campaign list is fetched from its URL (a server the test starts),
 * each asset is downloaded in the background into the download table, and once all are there the
 * ad can open: a full-screen pager with one page per panel.
 */
@RunWith(AppTestRunner.class)
public class EasyImmersiveManagerTest {

    /**
     * Returns no page fragment: the test only checks that the campaign can open and how many pages
     * the pager holds, and passes this class wherever the manager asks for a creator class.
     */
    public static class Creator implements EasyImmersiveFragmentCreator {
        public EasyImmersivePageFragment createNativeFragment(Context context, int adId, Skin skin, int position, String url) {
            return null;
        }
    }

    /**
     * Builds one panel's JSON from the server root, e.g. panel(base, "a.mp4", "page") gives a
     * media URL of base + "a.mp4", a call-to-action image at base + "cta.png" labelled "Voir", and
     * a webview bottom asset at base + "page", so every asset resolves on the same server.
     */
    private static String panel(String base, String video, String page) {
        return "{\"mediaUrl\":\"" + base + video + "\",\"callToAction\":{\"image\":\"" + base + "cta.png\",\"label\":\"Voir\"},"
                + "\"bottomAsset\":{\"type\":\"webview\",\"url\":\"" + base + page + "\"}}";
    }

    @Test
    public void aDownloadedCampaignOpensWithOnePagePerPanel() throws Exception {
        // A real 90x60 PNG, so the downloaded call-to-action decodes as an image whose 90 px width
        // feeds the target size checked below.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        // One-slot array so the server lambda, built before the server's URL is known, can read
        // the campaign JSON written after the server starts.
        String[] campaigns = new String[1];
        // Every request gets status 200: ".png" paths get the image bytes, ".json" paths the
        // campaign, and anything else (videos, pages) the bytes of the text "video".
        try (LibrarySupport.Server server = new LibrarySupport.Server(200, (path, body) -> path.endsWith(".png")
                ? png.toByteArray() : (path.endsWith(".json") ? campaigns[0] : "video").getBytes())) {
            String base = server.url("");
            // The period ends 86400 seconds after now, in epoch seconds.
            campaigns[0] = "{\"ads\":[{\"id\":7,\"name\":\"Avant-premiere\",\"period\":{\"end\":"
                    + (System.currentTimeMillis() / 1000 + 86400) + ",\"lastModified\":1},"
                    + "\"skin\":{\"textColor\":\"#FFFFFF\",\"backgroundColor\":\"#202020\"},\"loader\":{\"background\":\""
                    + base + "bg.png\",\"image\":\"" + base + "logo.png\"},\"panels\":["
                    + panel(base, "a.mp4", "page") + "," + panel(base, "b.mp4", "page2") + "]}]}";
            Application app = RuntimeEnvironment.getApplication();
            AppHost host = new AppHost();
            EasyImmersiveManager manager = EasyImmersiveManager.get(app);
            // Before any update nothing is downloaded, so the campaign cannot open yet.
            assertFalse(manager.canOpenImmersiveAd("immersive://7", Creator.class));

            manager.updateCampaigns(base + "campaigns.json");
            assertTrue(host.settleUntil(() -> manager.canOpenImmersiveAd("immersive://7", Creator.class), 20000));
            assertEquals(Collections.singletonList("immersive_7"), manager.getSmartTargets());
            assertTrue(manager.getDownloadedFile(base + "cta.png").exists());
            // Expected width is 90 px times the screen density divided by 3, within 1; at density
            // 2 that is 60.
            assertEquals(90 * app.getResources().getDisplayMetrics().density / 3f,
                    manager.getDownloadedImageTargetSize(base + "cta.png").x, 1);

            // Created only: its call-to-action arrows blink through an AnimatorSet that restarts itself
            // when it ends, which Robolectric's main looper plays forever once the screen is shown.
            Activity activity = Robolectric.buildActivity(EasyImmersiveActivity.class,
                    manager.getImmersiveIntent(app, "immersive://7", Creator.class)).create().get();
            assertFalse(activity.isFinishing());
            // The JSON has two panels, so the pager's adapter counts two pages.
            assertEquals(2, AppHost.find(activity.getWindow().getDecorView(), ViewPager.class).getAdapter().getCount());
        }
    }
}
