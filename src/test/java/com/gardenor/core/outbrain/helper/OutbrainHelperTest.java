/*
 * Registers the Outbrain helper, asks for recommendations and expects the listener to get a
 * failure. It then clicks two recommendations built in the test. A free one must start the
 * Outbrain web screen, titled with the source and loading the recommendation's URL. A paid one
 * must start an ACTION_VIEW intent on that URL. The started activities are read back from the
 * Robolectric application shadow.
 */
package com.gardenor.core.outbrain.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.card.EasyCardsParams;
import com.gardenor.core.card.fullscreen.EasyFullScreenCardActivity;
import com.gardenor.core.outbrain.activities.EasyOutBrainActivity;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outbrain: recommendations are asked once registered (the stand-in has none); a free
 * recommendation opens in the Outbrain web screen titled with its source, a paid one in a Custom
 * Tab.
 */
@RunWith(AppTestRunner.class)
public class OutbrainHelperTest {

    @Test
    public void recommendationsOpenInTheWebScreenOrInACustomTab() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        List<Object> results = new ArrayList<>();
        // Registration comes first because fetchRecommendations is called right after it.
        OutbrainHelper.init(app, "CINELUM1");
        OutbrainHelper.fetchRecommendations(new OBRequest("https://cine-lumiere.example/films/42", "AR_1"), new RecommendationsListener() {
            public void onOutbrainRecommendationsSuccess(List<OBRecommendation> recommendations) { results.addAll(recommendations); }
            public void onOutbrainRecommendationsFailure(Exception ex) { results.add(ex); }
        });
        // The boolean from settleUntil is ignored; the size check after it decides instead. A
        // failure adds exactly one element, while a success would add every recommendation.
        host.settleUntil(() -> !results.isEmpty(), 5000);
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof Exception);

        // A running activity is needed as the context that handles the click.
        Activity screen = host.start(EasyFullScreenCardActivity.getLaunchingIntent(app, new EasyCardsParams()));
        // The last constructor argument is false here and true for the paid one below, and that is
        // the only field that changes the outcome.
        OBRecommendation free = new OBRecommendation("Les coulisses du tournage", "https://partner.example/tournage", "Ciné Mag", false);
        OutbrainHelper.handleClickOnRecommendation(screen, free);
        // Under Robolectric the click only records an intent, so host.start launches it for its
        // views to exist.
        Activity web = host.start(shadowOf(app).getNextStartedActivity());
        assertTrue(web instanceof EasyOutBrainActivity);
        // The title is the source name, the third constructor argument.
        assertEquals("Ciné Mag", ((AppCompatActivity) web).getSupportActionBar().getTitle().toString());
        // The expected URL is computed with Outbrain.getUrl, not taken from the raw link, so both
        // sides go through the SDK.
        assertEquals(Outbrain.getUrl(free), shadowOf(AppHost.find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        OBRecommendation paid = new OBRecommendation("Offre", "https://sponsor.example/offre", "Sponsor", true);
        // The paid click is made from the web screen itself, so any activity can host it.
        OutbrainHelper.handleClickOnRecommendation(web, paid);
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The data URI must be the parsed SDK URL of the paid recommendation.
        assertEquals(Uri.parse(Outbrain.getUrl(paid)), tab.getData());
    }
}
