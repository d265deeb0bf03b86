// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.vast.model;

/**
 * A "progress" tracking event: its URL (value) and offset, which is "start", "end", a percentage
 * ("25%") or a time ("00:00:05" / "00:00:05.000").
 */
public class TrackingEventProgress {
    private final String value;
    private final String offset;

    public TrackingEventProgress(String value, String offset) {
        this.value = value;
        this.offset = offset == null ? "" : offset.trim();
    }

    public String getValue() {
        return value;
    }

    public String getOffset() {
        return offset;
    }

    public boolean isStart() {
        return "start".equalsIgnoreCase(offset);
    }

    public boolean isEnd() {
        return "end".equalsIgnoreCase(offset);
    }

    public boolean isPercentage() {
        return offset.endsWith("%");
    }

    public boolean isFixed() {
        return !offset.isEmpty() && !isStart() && !isEnd() && !isPercentage();
    }

    @Override
    public String toString() {
        return "progress@" + offset + " " + value;
    }
}
