// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class HttpTools {
    private static final String PREFS = "nexage_sourcekit";
    private static final String KEY_WID = "wid";

    private HttpTools() {
    }

    /** Makes the device's viewer id (a random UUID) on first call and keeps it; returns it. */
    public static String recordWID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String wid = prefs.getString(KEY_WID, null);
        if (wid == null) {
            wid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_WID, wid).apply();
        }
        return wid;
    }
}
