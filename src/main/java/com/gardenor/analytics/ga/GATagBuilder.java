package com.gardenor.analytics.ga;

import android.util.SparseArray;

/**
 * What the screen and event builders share: the tracker the hit goes to (null for the main one)
 * and the custom dimensions (index to value) sent with it.
 */
public abstract class GATagBuilder {

    private final String trackerId;
    private final SparseArray<String> customDimens = new SparseArray<>();
    private final SparseArray<Float> metrics = new SparseArray<>();

    protected GATagBuilder(String trackerId) {
        this.trackerId = trackerId;
    }

    /**
     * A later value for the same index replaces the earlier one.
     */
    public GATagBuilder customDimens(int index, String value) {
        customDimens.put(index, value);
        return this;
    }

    /**
     * Adds every entry of customDimens; a null array adds nothing.
     */
    public GATagBuilder customDimens(SparseArray<String> customDimens) {
        if (customDimens != null) {
            for (int i = 0; i < customDimens.size(); i++) {
                this.customDimens.put(customDimens.keyAt(i), customDimens.valueAt(i));
            }
        }
        return this;
    }

    /**
     * A custom metric (index to value) sent with the hit; a later value for the same index replaces
     * the earlier one.
     */
    public GATagBuilder metrics(int index, float value) {
        metrics.put(index, value);
        return this;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public SparseArray<String> getCustomDimens() {
        return customDimens;
    }

    public SparseArray<Float> getMetrics() {
        return metrics;
    }

    /**
     * Builds the hit and sends it.
     */
    public abstract void tag();
}
