/*
 * Wraps Firebase user-action logging in one process-wide instance. Callers build a view action for
 * a page, pass it to start, and later pass the same action to end.
 */
package com.gardenor.core.application.managers;

import android.net.Uri;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;

public class EasyAppIndexingManager {

    // ===========================================================
    // Fields
    // ===========================================================

    private static EasyAppIndexingManager sInstance;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public static EasyAppIndexingManager get() {
        // The instance is created on the first call and reused afterwards.
        if (sInstance == null) {
            sInstance = new EasyAppIndexingManager();
        }
        return sInstance;
    }

    // ===========================================================
    // Custom Methods
    // ===========================================================

    public void start(Action action) {
        FirebaseUserActions.getInstance().start(action);
    }

    public void end(Action action) {
        FirebaseUserActions.getInstance().end(action);
    }

    /**
     * With a deep link, the builder sets the name, url and deep link as the action object; without
     * one, a plain view action with only the name and url is built. The url is dereferenced in
     * both branches, so it must be non-null.
     */
    public Action buildActionView(String name, Uri url, Uri deepLink) {
        if (deepLink != null && deepLink.toString() != null) {
            return new Action.Builder(Action.Builder.VIEW_ACTION)
                    .setObject(name, url.toString(), deepLink.toString()).build();
        } else {
            return Actions.newView(name, url.toString());
        }
    }
}
