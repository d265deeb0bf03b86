/*
 * Named event with an optional label, whose k() returns "EVENT". The constructor upper-cases the
 * name using Locale.US, so a null name throws there. matchesEvent compares names ignoring case.
 */
package app.event;

import com.batch.android.localcampaigns.model.a.b_2;

import java.util.Locale;

public class CustomEvent implements b_2 {

    public String eventName;
    public String eventLabel;

    public CustomEvent(String eventName, String label) {
        this.eventName = eventName.toUpperCase(Locale.US);
        this.eventLabel = label;
    }

    public boolean matchesEvent(String eventName, String label) {
        if (!this.eventName.equalsIgnoreCase(eventName)) {
            return false;
        }
        // With no stored label, any requested label matches. With a stored label, a null request
        // fails because equalsIgnoreCase(null) is false: CustomEvent("buy", "red") rejects ("BUY",
        // null) but accepts ("buy", "RED").
        if (this.eventLabel != null) {
            return this.eventLabel.equalsIgnoreCase(label);
        }
        return true;
    }

    @Override
    public String k() {
        return "EVENT";
    }
}
