// Stand-in for Firebase App Indexing (firebase-appindexing, not served): user actions are kept
// on the device (logged); nothing is indexed.
package com.google.firebase.appindexing;

/** Something the user does on a piece of content (e.g. views a page). */
public final class Action {
    private final String type;
    private final String name;
    private final String url;
    private final String deepLink;

    private Action(String type, String name, String url, String deepLink) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.deepLink = deepLink;
    }

    @Override
    public String toString() {
        return type + "(" + name + ", " + url + (deepLink == null ? "" : ", " + deepLink) + ")";
    }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";

        private final String type;
        private String name;
        private String url;
        private String deepLink;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(String name, String url) {
            return setObject(name, url, null);
        }

        public Builder setObject(String name, String url, String deepLink) {
            this.name = name;
            this.url = url;
            this.deepLink = deepLink;
            return this;
        }

        public Action build() {
            return new Action(type, name, url, deepLink);
        }
    }
}
