// Stand-in for the Localytics SDK: nothing is recorded remotely; sessions, events, screens and
// profile data are only kept in memory and logged (Logcat tag "Localytics"). No in-app or push
// campaign ever arrives.
package com.localytics.android;

/** A Localytics campaign (none arrives here). */
public class InAppCampaign {
    private final long campaignId;
    private final String name;

    public InAppCampaign(long campaignId, String name) {
        this.campaignId = campaignId;
        this.name = name;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public String getName() {
        return name;
    }
}
