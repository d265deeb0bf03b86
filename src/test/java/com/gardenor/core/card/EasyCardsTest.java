/*
 * Builds one params object with a title, text, button label and click target, and shows it both
 * through the full-screen activity and through the small view. The full-screen test taps the
 * button by its label, then reads the activity it started from the application's shadow and checks
 * the card is finishing.
 */
package com.gardenor.core.card;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.card.fullscreen.EasyFullScreenCardActivity;
import com.gardenor.core.card.small.EasySmallCardView;
import com.gardenor.core.onboarding.EasyCardOnBoardingClickParams;
import com.gardenor.core.views.textview.EasyTextUiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cards: the full-screen card and the small card show their params, and the card button opens
 * its link and closes the card when asked.
 */
@RunWith(AppTestRunner.class)
public class EasyCardsTest {

    /**
     * Each test gets fresh params; the (String) null casts select the EasyTextUiParams constructor
     * that takes a String second argument.
     */
    private static EasyCardsParams card() {
        EasyCardsParams params = new EasyCardsParams();
        params.setTitle(new EasyTextUiParams("Carte Lumière", (String) null));
        params.setText(new EasyTextUiParams("5 places offertes", (String) null));
        params.setButtonParams(new EasyTextUiParams("J'en profite", (String) null));
        params.setButtonClick(new EasyCardOnBoardingClickParams(Uri.parse("https://cine-lumiere.example/offre"), null, true));
        return params;
    }

    @Test
    public void theFullScreenCardShowsItsTitleAndItsButtonOpensTheLinkAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        // The host launches the card with these params and returns the running activity.
        Activity activity = host.start(EasyFullScreenCardActivity.getLaunchingIntent(app, card()));
        View root = activity.getWindow().getDecorView();
        assertEquals("Carte Lumière", ((TextView) activity.findViewById(com.gardenor.core.R.id.easy_full_card_title)).getText().toString());

        // The tap finds the button by its visible text, so it depends on the label set in card().
        AppHost.tap(root, "J'en profite");
        // The button starts a VIEW intent on the button's URI, and the card finishes.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://cine-lumiere.example/offre", opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSmallCardShowsItsTexts() {
        // The small card is filled from the params directly, without an activity.
        EasySmallCardView view = new EasySmallCardView(RuntimeEnvironment.getApplication());
        view.setEasyCardsParams(card());
        assertEquals("Carte Lumière", ((TextView) view.findViewById(com.gardenor.core.R.id.easy_small_card_title)).getText().toString());
        assertEquals("5 places offertes", ((TextView) view.findViewById(com.gardenor.core.R.id.easy_small_card_text)).getText().toString());
        assertEquals("J'en profite", ((TextView) view.findViewById(com.gardenor.core.R.id.easy_small_card_btn)).getText().toString());
    }
}
