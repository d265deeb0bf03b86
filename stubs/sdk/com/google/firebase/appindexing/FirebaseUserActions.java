// Stand-in for Firebase App Indexing (firebase-appindexing, not served): user actions are kept
// on the device (logged); nothing is indexed.
package com.google.firebase.appindexing;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseUserActions {
    private static final FirebaseUserActions sInstance = new FirebaseUserActions();

    private final Set<String> running = Collections.synchronizedSet(new LinkedHashSet<>());

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance() {
        return sInstance;
    }

    /** The user started the action. */
    public void start(Action action) {
        running.add(String.valueOf(action));
        Log.d("AppIndexing", "start " + action);
    }

    /** The user ended the action. */
    public void end(Action action) {
        running.remove(String.valueOf(action));
        Log.d("AppIndexing", "end " + action);
    }
}
