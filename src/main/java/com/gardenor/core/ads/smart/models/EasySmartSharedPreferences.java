/*
 * Stores and reads a single advertising id string in a private SharedPreferences file; each static
 * method opens that file from the given Context. Writes use apply(), so later reads in the same
 * process see them before they reach disk.
 */
package com.gardenor.core.ads.smart.models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the advertising id used by the custom Smart requests.
 */
public final class EasySmartSharedPreferences {

    private static final String PREFS = "easy_smart_prefs";
    private static final String ADVERTISING_ID_INFO = "advertisingIdInfo";

    private EasySmartSharedPreferences() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isAdvertisingIdInfoStored(Context context) {
        return getPrefs(context).contains(ADVERTISING_ID_INFO);
    }

    /**
     * Returns null when nothing is stored; isAdvertisingIdInfoStored tells an absent key apart
     * from a stored value.
     */
    public static String getAdvertisingIdInfo(Context context) {
        return getPrefs(context).getString(ADVERTISING_ID_INFO, null);
    }

    public static void storeAdvertisingIdInfo(Context context, String advertisingIdInfo) {
        getPrefs(context).edit().putString(ADVERTISING_ID_INFO, advertisingIdInfo).apply();
    }
}
