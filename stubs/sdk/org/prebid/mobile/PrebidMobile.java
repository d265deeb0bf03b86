// Stand-in for the Prebid Mobile SDK (1.x API): no Prebid server here, every demand request
// answers "no bids" on the main thread, and no Prebid creative is ever found in an ad view.
package org.prebid.mobile;

import android.content.Context;

public final class PrebidMobile {
    private static Context applicationContext;
    private static String prebidServerAccountId = "";
    private static Host prebidServerHost = Host.RUBICON;
    private static int timeoutMillis = 2000;

    private PrebidMobile() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setPrebidServerAccountId(String accountId) {
        prebidServerAccountId = accountId;
    }

    public static String getPrebidServerAccountId() {
        return prebidServerAccountId;
    }

    public static void setPrebidServerHost(Host host) {
        prebidServerHost = host;
    }

    public static Host getPrebidServerHost() {
        return prebidServerHost;
    }

    public static void setTimeoutMillis(int timeout) {
        timeoutMillis = timeout;
    }

    public static int getTimeoutMillis() {
        return timeoutMillis;
    }
}
