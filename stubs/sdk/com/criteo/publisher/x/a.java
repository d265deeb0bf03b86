// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.x;

/** How the SDK is integrated in the app. */
public enum a {
    FALLBACK(1),
    MOPUB_MEDIATION(2),
    ADMOB_MEDIATION(3);

    private final int profileId;

    a(int profileId) {
        this.profileId = profileId;
    }

    /** The profile id sent with bid requests. */
    public int a() {
        return profileId;
    }
}
