// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.batch.android.core.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps the opt-out flag, the installation id and tag collections (string sets under keys prefixed
 * "tags.") in one private shared preferences file. The first call given a non-null context fixes
 * the application context for every later call. Calls that pass null before then, such as
 * getInstallationID or Editor.save, find no preferences, so save drops its changes and the id
 * stays in memory only until a context arrives.
 */
public final class Batch {
    private static final String PREFS = "batch_standin";
    private static final String KEY_OPTED_OUT = "opted_out";
    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final String TAG_PREFIX = "tags.";

    private static Context sContext;
    private static Config sConfig;
    private static String sInstallationId;
    private static boolean sDoNotDisturb;
    private static int sSmallIconResourceId;

    private Batch() {
    }

    private static synchronized SharedPreferences prefs(Context context) {
        if (context != null && sContext == null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return sContext == null ? null : sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setConfig(Config config) {
        sConfig = config;
    }

    public static void optIn(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_OPTED_OUT, false).apply();
        }
        s.c("Batch", "Opted in");
    }

    /** Opting out also wipes the user data kept for Batch. */
    public static void optOut(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_OPTED_OUT, true);
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith(TAG_PREFIX)) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
        s.c("Batch", "Opted out");
    }

    public static boolean isOptedOut(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs != null && prefs.getBoolean(KEY_OPTED_OUT, false);
    }

    /** Starts a session for the activity (no push service to register with here). */
    public static void onStart(Activity activity) {
        prefs(activity);
        s.c("Batch", "Session started" + (activity == null ? "" : " in " + activity.getClass().getSimpleName()));
    }

    public static final class Push {
        private Push() {
        }

        /** Icon of the notifications Batch would show (none arrive here). */
        public static void setSmallIconResourceId(int resourceId) {
            sSmallIconResourceId = resourceId;
        }
    }

    public static final class Messaging {
        private Messaging() {
        }

        /** While on, in-app messages wait instead of showing (none arrive here). */
        public static void setDoNotDisturbEnabled(boolean enabled) {
            sDoNotDisturb = enabled;
        }
    }

    public static final class User {
        private User() {
        }

        /** A random id made on first use and kept on the device. */
        public static synchronized String getInstallationID() {
            SharedPreferences prefs = prefs(null);
            if (sInstallationId == null && prefs != null) {
                sInstallationId = prefs.getString(KEY_INSTALLATION_ID, null);
            }
            if (sInstallationId == null) {
                sInstallationId = UUID.randomUUID().toString();
            }
            if (prefs != null && !prefs.contains(KEY_INSTALLATION_ID)) {
                prefs.edit().putString(KEY_INSTALLATION_ID, sInstallationId).apply();
            }
            return sInstallationId;
        }

        public static Editor editor() {
            return new Editor();
        }

        /** Hands the stored tag collections to the listener, on the main thread. */
        public static void fetchTagCollections(Context context, final BatchTagCollectionsFetchListener listener) {
            final SharedPreferences prefs = prefs(context);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (prefs == null) {
                    listener.onError();
                    return;
                }
                listener.onSuccess(readTags(prefs));
            });
        }
    }

    /** Changes to the user's data, applied together by save(). */
    public static final class Editor {
        private final List<Runnable> changes = new ArrayList<>();
        private final Map<String, Set<String>> work = new HashMap<>();

        public Editor clearTagCollection(String collection) {
            changes.add(() -> work.remove(collection));
            return this;
        }

        public Editor addTag(String collection, String tag) {
            if (tag != null) {
                changes.add(() -> {
                    Set<String> tags = work.get(collection);
                    if (tags == null) {
                        tags = new HashSet<>();
                        work.put(collection, tags);
                    }
                    tags.add(tag);
                });
            }
            return this;
        }

        /** Attributes are not kept by this stand-in, so there are none to clear. */
        public Editor clearAttributes() {
            return this;
        }

        public void save() {
            SharedPreferences prefs = prefs(null);
            if (prefs == null) {
                s.c("Batch", "User data not saved: Batch has no context yet");
                return;
            }
            // Under the class lock, save rebuilds the tags from what is stored, replays the queued
            // changes in call order, rewrites every tag key and commits synchronously.
            synchronized (Batch.class) {
                work.clear();
                work.putAll(readTags(prefs));
                for (Runnable change : changes) {
                    change.run();
                }
                SharedPreferences.Editor editor = prefs.edit();
                for (String key : prefs.getAll().keySet()) {
                    if (key.startsWith(TAG_PREFIX)) {
                        editor.remove(key);
                    }
                }
                for (Map.Entry<String, Set<String>> entry : work.entrySet()) {
                    editor.putStringSet(TAG_PREFIX + entry.getKey(), new HashSet<>(entry.getValue()));
                }
                editor.commit();
            }
        }
    }

    private static Map<String, Set<String>> readTags(SharedPreferences prefs) {
        Map<String, Set<String>> tags = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(TAG_PREFIX) && entry.getValue() instanceof Set) {
                Set<String> values = new HashSet<>();
                for (Object value : (Set<?>) entry.getValue()) {
                    values.add(String.valueOf(value));
                }
                tags.put(entry.getKey().substring(TAG_PREFIX.length()), values);
            }
        }
        return tags;
    }
}
