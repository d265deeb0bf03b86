package app.trigger;

import app.event.CampaignsLoadedEvent;
import app.event.CustomEvent;
import app.event.NextSessionEvent;
import app.event.NowEvent;

import com.batch.android.json.JSONObject;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Batch local-campaign triggers of the first commit, on the stand-in's event and JSON
 * types: a launch campaign starts on the session's first events, an event campaign on its event
 * (any case), and a labelled one only on its label.
 */
@RunWith(AppTestRunner.class)
public class TriggerTest {

    @Test
    public void eachTriggerMatchesItsEvents() throws Exception {
        Trigger launch = new LaunchTrigger();
        assertTrue(launch.matches(new NowEvent()));
        assertTrue(launch.matches(new CampaignsLoadedEvent()));
        assertFalse(new RefreshTrigger().matches(new NextSessionEvent()));

        EventTrigger purchase = new EventTrigger("E.PURCHASE", new JSONObject().put("label", "dune"));
        LabelledEventTrigger labelled = new LabelledEventTrigger(purchase);
        assertTrue(LabelledEventTrigger.isEventPrefixed(purchase));
        assertEquals("dune", labelled.label);
        assertTrue(purchase.matches(new CustomEvent("e.purchase", null)));
        assertFalse(purchase.matches(new CustomEvent("e.purchase", "Dune")));
        assertTrue(labelled.matches(new CustomEvent("e.purchase", "Dune")));
        assertFalse(labelled.matches(new CustomEvent("e.purchase", "Avatar")));
        assertFalse(labelled.matches(new NowEvent()));
    }
}
