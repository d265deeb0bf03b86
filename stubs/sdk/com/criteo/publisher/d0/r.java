// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.d0;

import android.content.SharedPreferences;

/** Shared preferences reads that report a value of the wrong type instead of throwing. */
public class r {
    private final SharedPreferences sharedPreferences;

    public r(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String a(String key, String defaultValue) {
        try {
            return sharedPreferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            p.a(e);
            return defaultValue;
        }
    }
}
