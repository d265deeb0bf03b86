// Stand-in for Firebase App Indexing (firebase-appindexing, not served): user actions are kept
// on the device (logged); nothing is indexed.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    private Actions() {
    }

    public static Action newView(String name, String url) {
        return new Action.Builder(Action.Builder.VIEW_ACTION).setObject(name, url).build();
    }
}
