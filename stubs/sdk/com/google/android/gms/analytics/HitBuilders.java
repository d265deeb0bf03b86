// Stand-in for Google Analytics v4 (play-services-analytics, whose implementation is not served):
// hits are built as GA parameter maps and kept on the device (logged), never sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders of GA hit parameter maps (GA measurement protocol keys). */
public class HitBuilders {

    /**
     * These builders stand alone, without the shared HitBuilder base of play-services-analytics,
     * so there is no generic set(key, value), no campaign setters and no EventBuilder(category,
     * action) constructor.
     */
    public static class ScreenViewBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        public ScreenViewBuilder setCustomDimension(int index, String value) {
            params.put("&cd" + index, value);
            return this;
        }

        public ScreenViewBuilder setCustomMetric(int index, float value) {
            params.put("&cm" + index, Float.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public EventBuilder setNonInteraction(boolean nonInteraction) {
            params.put("&ni", nonInteraction ? "1" : "0");
            return this;
        }

        public EventBuilder setCustomDimension(int index, String value) {
            params.put("&cd" + index, value);
            return this;
        }

        public EventBuilder setCustomMetric(int index, float value) {
            params.put("&cm" + index, Float.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
