// Stand-in for the Localytics SDK: nothing is recorded remotely; sessions, events, screens and
// profile data are only kept in memory and logged (Logcat tag "Localytics"). No in-app or push
// campaign ever arrives.
package com.localytics.android;

/** How an in-app message is displayed. */
public class InAppConfiguration {
    private float aspectRatio = 1.2f;

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
