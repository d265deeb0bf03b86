/*
 * Opens pages from the drawer, the login screen and the my-theater tab through AppHost, and
 * compares the URL each WebView was last asked to load, read from Robolectric's shadow, with the
 * address expected from the current secondary locality. A second test reads the FAQ page from the
 * server itself, gives its first PDF link to the page's WebViewClient and waits for the
 * PdfViewerActivity intent. It then compares the downloaded file byte for byte with what the
 * server serves. The helpers open drawer items through AccountTest, finish an activity to go back,
 * and read the first WebView in a window.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;


import com.gardenor.ccgsocle.activities.PdfViewerActivity;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.utils.BundleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages of the drawer, of the login screen and of my theater, and a PDF linked from a
 * page. WebViews load nothing here: the tests check the address each page asks for.
 */
@RunWith(AppTestRunner.class)
public class WebPagesTest {

    @Test
    public void eachPageOpensItsAddress() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // Base URL of the current secondary locality, on which the drawer's site pages are built.
        String site = LocalityManager.get().getCurrentSecondaryLocality().getUrl();

        Activity faq = fromDrawer(host, home, R.string.faq);
        assertTrue(faq instanceof DrawerWebViewActivity);
        assertEquals(site + "fid/faq/?app=android&app=1", loaded(faq));
        back(host, faq);

        Activity privacy = fromDrawer(host, home, R.string.privacy_policy);
        // The privacy page is a bundled asset; because the WebView loads nothing, opening the
        // asset directly is what confirms the file exists.
        assertEquals("file:///android_asset/legal/privacy_fr.html?app=1", loaded(privacy));
        try (InputStream page = privacy.getAssets().open("legal/privacy_fr.html")) {
            assertNotNull(page);
        }
        back(host, privacy);

        Activity login = fromDrawer(host, home, R.string.mvvm_views_login);
        assertTrue(login instanceof LoginActivity);
        // Taps the view whose text matches the forgotten-password string, then settles so that its
        // web page becomes the current activity.
        AppHost.tap(login.getWindow().getDecorView(), login.getString(R.string.db_password_forgotten));
        host.settle();
        assertEquals(site + "espace-client/mot-de-passe-oublie/?app=android&app=1", loaded(host.current()));
        // Closes the password page and then the login screen, so that home is current again for
        // the tab taps below.
        back(host, host.current());
        back(host, login);

        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_my_cinema));
        host.settle();
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.db_prices_button));
        host.settle();
        assertTrue(host.current() instanceof WebViewActivity);
        // The prices address comes whole from the locality, so only &app=1 is appended to it.
        assertEquals(LocalityManager.get().getCurrentSecondaryLocality().getPricesWebView() + "&app=1", loaded(host.current()));
    }

    @Test
    public void aPdfLinkOfAPageIsDownloadedForThePdfViewer() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        Activity page = fromDrawer(host, home, R.string.faq);
        WebView web = AppHost.find(page.getWindow().getDecorView(), WebView.class);
        // The link the page shows, as the server wrote it.
        String html = new String(new URL(loaded(page)).openStream().readAllBytes(), "UTF-8");
        // Captures the first href that ends in .pdf inside double quotes; group 1 is the link
        // exactly as written.
        Matcher link = Pattern.compile("href=\"([^\"]+\\.pdf)\"").matcher(html);
        assertTrue(link.find());

        // A result of true means the client handles the link itself instead of letting the WebView
        // navigate.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));

        // The download runs in the background, then the viewer is started with the file.
        Intent viewer = null;
        // Polls for up to 10 s, every 50 ms: idling the main looper lets the finished download
        // post its result, and then the next started activity is checked.
        for (long end = System.currentTimeMillis() + 10000; viewer == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If no activity started in time, viewer is still null and this line throws.
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The downloaded file's path is read back from the intent with BundleManager's
        // extractString.
        File file = new File(new BundleManager().from(viewer).extractString());
        try (InputStream served = new URL(link.group(1)).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    private static Activity fromDrawer(AppHost host, Activity home, int item) {
        // AccountTest opens the drawer and taps the item; the activity it leads to is then the
        // current one.
        AccountTest.openFromDrawer(host, home, item);
        return host.current();
    }

    private static void back(AppHost host, Activity activity) {
        // Finishing the activity stands for pressing back, and settle lets the previous activity
        // resume.
        activity.finish();
        host.settle();
    }

    private static String loaded(Activity activity) {
        // Reads the URL that the first WebView in the window was last asked to load.
        return shadowOf(AppHost.find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }
}
