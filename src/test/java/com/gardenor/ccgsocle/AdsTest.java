package com.gardenor.ccgsocle;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.activities.home.HomeActivity;
import com.gardenor.ccgsocle.activities.movie.MovieActivity;
import com.gardenor.ccgsocle.activities.video.MovieTrailerActivity;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The ads of the app answer "no ad" here (the splash interstitial, the movie screen's banner)
 * and the app goes on; a click on an ad's in-app ("ccg") link, driven as the ad SDK calls the app,
 * opens that link in the app, once.
 */
@RunWith(AppTestRunner.class)
public class AdsTest {

    @Test
    public void withNoAdTheAppGoesOnAndAnAdsInAppLinkOpensInTheApp() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch(); // the splash asked its interstitial: no ad
        assertTrue(home instanceof HomeActivity);

        OnDisplayVerticalListingContainerView list = AppHost.find(home.getWindow().getDecorView(),
                OnDisplayVerticalListingContainerView.class);
        int first = 0;
        while (!(list.getData().get(first) instanceof IMovie)) {
            first++;
        }
        AppHost.find(list, RecyclerView.class).scrollToPosition(first);
        host.settle();
        AppHost.tap(list, ((IMovie) list.getData().get(first)).getTitle());
        host.settle();
        Activity movie = host.current();
        assertTrue(movie instanceof MovieActivity);
        EasySASBannerView banner = AppHost.find(movie.getWindow().getDecorView(), EasySASBannerView.class);
        SASBannerView.BannerListener listener = (SASBannerView.BannerListener) field(SASBannerView.class, "mBannerListener").get(banner);
        assertNotNull(listener); // the banner was asked for
        assertEquals(0, banner.getChildCount()); // no ad: nothing shown

        // An ad delivered and tapped, as the SDK does it.
        SASAdElement ad = new SASAdElement();
        field(SASAdElement.class, "clickUrl").set(ad, "ccg://open/video?mediaCode=5003");
        field(SASAdView.class, "mCurrentAdElement").set(banner, ad);
        listener.onBannerAdLoaded(banner, ad);
        banner.open("sas:click");
        host.settle();

        assertTrue(host.current() instanceof MovieTrailerActivity);
        host.current().finish();
        host.settle();
        assertEquals(movie, host.current());
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
