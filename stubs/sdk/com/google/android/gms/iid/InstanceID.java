// Stand-in for the old GCM Instance ID (play-services-iid, not served): the instance id and its
// tokens are random ids made on the device and kept in its shared preferences; no GCM server.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {
    private static final String PREFS = "com.google.android.gms.iid.standin";
    private static InstanceID sInstance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InstanceID(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /** The app instance's id (made once). */
    public synchronized String getId() {
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    /** Drops the instance's id and all its tokens: the next ones are new. */
    public synchronized void deleteInstanceID() {
        prefs.edit().clear().apply();
    }

    /** A token for that sender and scope (made once per pair). */
    public synchronized String getToken(String authorizedEntity, String scope) {
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
