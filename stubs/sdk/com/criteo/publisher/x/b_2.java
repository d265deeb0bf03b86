// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.x;

/** Detects a mediation adapter of the SDK on the class path (none in this app). */
public class b_2 {
    private static final String ADMOB_ADAPTER = "com.criteo.mediation.google.CriteoAdapter";
    private static final String MOPUB_ADAPTER = "com.criteo.mediation.mopub.CriteoBannerAdapter";

    /** An AdMob mediation adapter is present. */
    public boolean a() {
        return isPresent(ADMOB_ADAPTER);
    }

    /** A MoPub mediation adapter is present. */
    public boolean b() {
        return isPresent(MOPUB_ADAPTER);
    }

    private static boolean isPresent(String className) {
        try {
            Class.forName(className, false, b_2.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
