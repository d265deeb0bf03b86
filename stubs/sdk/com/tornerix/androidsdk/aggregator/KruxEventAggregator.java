// Stand-in for the Krux data SDK (the com.tornerix package of the first commit): no Krux server
// here; events and page views are turned into their pixel URLs by the SDK pieces of the first
// commit and kept on the device (logged), never sent. No segment ever comes back.
package com.tornerix.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tornerix.androidsdk.config.b_2;
import com.tornerix.androidsdk.segments.a;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class KruxEventAggregator {
    private static final String TAG = "Krux";
    private static final String PIXEL_URL = "https://beacon.krxd.invalid/pixel.gif";
    private static final String EVENT_URL = "https://beacon.krxd.invalid/event.gif";

    private static b_2 sConfig;
    private static boolean sDebug;
    private static final List<String> sPixels = new ArrayList<>();

    private KruxEventAggregator() {
    }

    /**
     * Keeps the configuration; the segments callback hears the (empty) segments of an answer
     * with no body, on the main thread.
     */
    public static synchronized void initialize(Context context, String configId, final KruxSegments segments, boolean debug) {
        b_2 config = new b_2();
        config.a = configId;
        config.b = PIXEL_URL;
        config.c = EVENT_URL;
        config.d = context == null ? null : context.getPackageName();
        config.f = debug;
        sConfig = config;
        sDebug = debug;
        log(config.toString());
        if (segments != null) {
            final JSONArray found = a.a(new JSONObject());
            new Handler(Looper.getMainLooper()).post(() -> segments.getSegments(join(found)));
        }
    }

    public static void fireEvent(String uid, Bundle attributes) {
        b_2 config = sConfig;
        if (config == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("_kpid", config.a);
        params.putString("_kuid", uid);
        if (attributes != null) {
            params.putAll(attributes);
        }
        keep(com.tornerix.androidsdk.utils.b_2.a(config.c, params));
    }

    public static void trackPageView(String pageUrl, Bundle pageAttributes, Bundle userAttributes) {
        b_2 config = sConfig;
        if (config == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("_kpid", config.a);
        params.putString("_kpu", pageUrl);
        if (pageAttributes != null) {
            for (String key : pageAttributes.keySet()) {
                Object value = pageAttributes.get(key);
                params.putString("_kpa_" + key, value == null ? null : value.toString());
            }
        }
        if (userAttributes != null) {
            for (String key : userAttributes.keySet()) {
                Object value = userAttributes.get(key);
                params.putString("_kua_" + key, value == null ? null : value.toString());
            }
        }
        keep(com.tornerix.androidsdk.utils.b_2.a(config.b, params));
    }

    /**
     * The Krux SDK sends each pixel URL to its server; this stub only appends the URL to sPixels,
     * which grows for the life of the process, and writes it to Logcat only when initialize() was
     * called with debug set to true.
     */
    private static synchronized void keep(String url) {
        sPixels.add(url);
        log("kept (not sent): " + url);
    }

    private static void log(String message) {
        if (sDebug) {
            Log.d(TAG, message);
        }
    }

    private static String join(JSONArray array) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            if (i > 0) {
                joined.append(',');
            }
            joined.append(array.optString(i));
        }
        return joined.toString();
    }
}
