/*
 * Calls each tracker once through TagManager, with its debug server set to the hits endpoint. It
 * then polls that endpoint until the five expected JSON hits appear or ten seconds pass. The hit
 * count is taken first, so only hits added after it are compared. Comparing sets ignores the order
 * in which the hits arrive. The last hit held by the eStat dispatcher is read at the end.
 */
package com.gardenor.analytics;

import android.app.Application;

import com.gardenor.ccgsocle.AppTestRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import fr.evdevio.mesure.library.android.internal.TagDispatcher;
import fr.evdevio.mesure.library.android.internal.hit.AudienceHit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/**
 * The features of TagManager that the app does not call (Firebase, Localytics, Krux, eStat): one
 * short example of each, set up as a debug build does, and the hit each one logs to the server.
 */
@RunWith(AppTestRunner.class)
public class TagManagerTest {

    /**
     * The hits path on the base URL from the api.base.url system property. TagManager is pointed
     * at it as its debug server, and hits() reads the list back from it.
     */
    private static final String HITS = System.getProperty("api.base.url") + "hits";

    @Test
    public void eachFeatureTagsAndLogsItsHit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TagManager.init(app, true);
        TagManager.setDebugServerHost(HITS);
        // Hits already logged, by earlier tests or runs, are skipped from this index on.
        int before = hits().size();

        TagManager.get().initFA(app);
        TagManager.fa().event("trailer_play").param("movie", "Orbite Zero").tag();
        TagManager.get().addLocalytics();
        TagManager.loca().event("Close_Onboarding").attribute("step", "2").tag();
        TagManager.loca().customDims().customDim(0, "1").send();
        TagManager.get().addKruxId("krux-config");
        TagManager.krux().event("booking").attribute("theater", "67").tag();
        TagManager.get().initEstat(false, false);
        TagManager.estat().audience("222333444", "home").sendHit("cinema", "lyon");

        Set<String> expected = new HashSet<>();
        expected.add("{\"logType\":\"FA\",\"message\":{\"type\":\"event\",\"label\":\"trailer_play\",\"attributes\":[{\"key\":\"movie\",\"value\":\"Orbite Zero\"}]}}");
        expected.add("{\"logType\":\"Loca\",\"message\":{\"type\":\"event\",\"label\":\"Close_Onboarding\",\"attributes\":[{\"key\":\"step\",\"value\":\"2\"}]}}");
        expected.add("{\"logType\":\"Loca\",\"message\":{\"type\":\"dimensions\",\"dimens\":[{\"key\":\"0\",\"value\":\"1\"}]}}");
        expected.add("{\"logType\":\"Krux\",\"message\":{\"type\":\"event\",\"label\":\"booking\",\"attributes\":[{\"key\":\"theater\",\"value\":\"67\"}]}}");
        // The eStat log carries the serial passed to audience behind a "serial:" prefix, and
        // leaves out the two levels given to sendHit.
        expected.add("{\"logType\":\"EStat\",\"message\":{\"type\":\"audience\",\"category\":\"serial:222333444\",\"action\":\"home\"}}");
        Set<String> logged = new HashSet<>();
        long deadline = System.currentTimeMillis() + 10000;
        // Each poll rebuilds the set from the baseline onward. The loop stops once as many hits as
        // expected are seen, or at the deadline. The assertion below then reports any missing or
        // unexpected hit.
        while (logged.size() < expected.size() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            JsonArray hits = hits();
            logged.clear();
            for (int i = before; i < hits.size(); i++) {
                logged.add(hits.get(i).toString());
            }
        }
        assertEquals(expected, logged);
        // The audience hit the eStat SDK keeps: the tagger's serial, then the levels.
        AudienceHit audience = (AudienceHit) TagDispatcher.getHits().get(TagDispatcher.getHits().size() - 1);
        assertEquals(Arrays.asList("222333444", "cinema", "lyon"),
                Arrays.asList(audience.getSerial(), audience.getLevel1(), audience.getLevel2()));
    }

    /**
     * Fetches the whole hit list with a GET and parses it as one JSON array; try-with-resources
     * closes the stream.
     */
    private static JsonArray hits() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(HITS).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray();
        }
    }
}
