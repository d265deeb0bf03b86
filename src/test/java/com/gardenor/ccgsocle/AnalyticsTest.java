package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.logging.ui.ServerAddressDialogFragment;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's Google Analytics tracker gets its screens. The address typed in the analytics debug dialog is kept (a debug build reads it back at its
 * start) and each tag of the app, with its custom dimensions, is then posted to that logging server,
 * which lists them at GET /hits. Nothing in the app shows the dialog: a debug screen would, as here.
 */
@RunWith(AppTestRunner.class)
public class AnalyticsTest {

    private static final String HITS = System.getProperty("api.base.url") + "hits";

    @Test
    public void theAppsTagsReachTheLoggingServerSetInTheDebugDialog() {
        AppHost host = new AppHost();
        Activity home = host.launch();
        ServerAddressDialogFragment debugDialog = new ServerAddressDialogFragment();
        debugDialog.show(((FragmentActivity) home).getSupportFragmentManager(), "analytics");
        host.settle();
        AlertDialog dialog = (AlertDialog) debugDialog.getDialog();
        AppHost.find(dialog.getWindow().getDecorView(), EditText.class).setText(HITS);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(HITS, home.getSharedPreferences(ServerAddressDialogFragment.PREF_FILE_NAME, Context.MODE_PRIVATE)
                .getString(ServerAddressDialogFragment.ANALYTICS_SERVER, null));
        TagManager.init(home.getApplication(), true); // the start of a debug build
        int before = hits().size();

        AppHost.tap(home.getWindow().getDecorView(), "Prochainement");

        String expected = "{\"logType\":\"GA\",\"message\":{\"type\":\"screenview\",\"screen\":\"Coming_Soon\","
                + "\"dimens\":[{\"key\":\"2\",\"value\":\"" + LocalityManager.get().getCurrentLocality().getName() + "\"}]}}";
        assertTrue(host.settleUntil(() -> {
            JsonArray hits = hits();
            for (int i = before; i < hits.size(); i++) {
                if (hits.get(i).toString().equals(expected)) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }

    @Test
    public void theAppsTrackerGetsEachScreenWithTheCurrentTheater() {
        AppHost host = new AppHost();
        Activity home = host.launch();

        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_coming_soon));
        host.settle();

        // The Google Analytics stand-in logs each hit its tracker keeps.
        String theater = "&cd2=" + LocalityManager.get().getCurrentLocality().getName();
        String tracker = "&tid=" + home.getString(R.string.ga_tracker_id);
        assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> log.msg.matches(".*[{ ]&cd=Coming_Soon[,}].*")
                && log.msg.contains("&t=screenview") && log.msg.contains(theater) && log.msg.contains(tracker)));
    }

    private static JsonArray hits() {
        try (InputStreamReader in = new InputStreamReader(new URL(HITS).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
