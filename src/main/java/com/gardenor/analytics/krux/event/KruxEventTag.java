/*
 * Describes one event to report through KruxEventAggregator.fireEvent: a builder gathers an event
 * uid and an attribute Bundle, build() wraps them in a KruxEventTag, and tag() sends it. The tag
 * keeps the builder's own Bundle, not a copy. Before firing, tag() first calls
 * TagManager.checkInit and then rewrites array and list attributes as comma-separated strings
 * inside that Bundle, so the builder's Bundle changes too. Debug logging follows the send only
 * when TagManager.DEBUG is set.
 */
package com.gardenor.analytics.krux.event;

import android.os.Bundle;

import com.tornerix.androidsdk.aggregator.KruxEventAggregator;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.krux.KruxFormater;
import com.gardenor.analytics.logging.KruxLogging;

import java.util.ArrayList;

/**
 * KruxEventTag object
 */
public class KruxEventTag {

    private String eventUid;
    private Bundle eventAttributes;

    /**
     * The Bundle is taken by reference; when this is reached through build() it is non-null.
     */
    public KruxEventTag(KruxEventTagBuilder builder) {
        this.eventUid = builder.getEventUid();
        this.eventAttributes = builder.getEventAttributes();
    }

    /**
     * checkInit runs before anything is changed or sent. Formatting must come before fireEvent so
     * that the aggregator receives strings for array and list values, and that formatting changes
     * eventAttributes in place.
     */
    protected void tag() {
        TagManager.checkInit();
        KruxFormater.formatAttributes(eventAttributes);
        KruxEventAggregator.fireEvent(eventUid, eventAttributes);
        if (TagManager.DEBUG) {
            KruxLogging.log(this);
        }
    }

    public String getEventUid() {
        return eventUid;
    }

    public Bundle getEventAttributes() {
        return eventAttributes;
    }

    /**
     * Every setter returns this for chaining, and all values go into one lazily created Bundle,
     * where a later value for the same key replaces an earlier one.
     */
    public static class KruxEventTagBuilder {
        private String eventUid;
        private Bundle eventAttributes;

        /**
         * Create a new Krux EventTag Builder.
         *
         * @param eventUid The event uid
         */
        public KruxEventTagBuilder(String eventUid) {
            this.eventUid = eventUid;
        }

        /**
         * Adds event attributes to this event
         *
         * @param eventAttributes a bundle of attributes. Put any other parameters you want to attach to this event. A null
         *                        bundle is ignored
         */
        public KruxEventTagBuilder attributes(Bundle eventAttributes) {
            // Merges the given Bundle's entries into the builder's own Bundle; keys added to the
            // argument afterwards are not seen.
            if (eventAttributes != null) {
                getAndInitAttributes().putAll(eventAttributes);
            }
            return this;
        }

        /**
         * In every attribute overload the first parameter is used as the key. A null key drops the
         * entry, and reference-typed values are also dropped when null, while primitive values are
         * always stored.
         */
        public KruxEventTagBuilder attribute(String eventAttributes, String value) {
            if (eventAttributes != null && value != null) {
                getAndInitAttributes().putString(eventAttributes, value);
            }
            return this;
        }

        public KruxEventTagBuilder attribute(String eventAttributes, int value) {
            if (eventAttributes != null) {
                getAndInitAttributes().putInt(eventAttributes, value);
            }
            return this;
        }

        public KruxEventTagBuilder attribute(String eventAttributes, boolean value) {
            if (eventAttributes != null) {
                getAndInitAttributes().putBoolean(eventAttributes, value);
            }
            return this;
        }

        public KruxEventTagBuilder attribute(String eventAttributes, float value) {
            if (eventAttributes != null) {
                getAndInitAttributes().putFloat(eventAttributes, value);
            }
            return this;
        }

        /**
         * int and String arrays stay arrays here and become "1,2" style strings only when the tag
         * is sent.
         */
        public KruxEventTagBuilder attribute(String eventAttributes, int[] value) {
            if (eventAttributes != null && value != null) {
                getAndInitAttributes().putIntArray(eventAttributes, value);
            }
            return this;
        }

        public KruxEventTagBuilder attribute(String eventAttributes, String[] value) {
            if (eventAttributes != null && value != null) {
                getAndInitAttributes().putStringArray(eventAttributes, value);
            }
            return this;
        }

        /**
         * Stored as an ArrayList, which KruxFormater joins into a comma-separated string at send
         * time; the scalar int, boolean and float values from the other overloads are sent
         * unchanged.
         */
        public KruxEventTagBuilder attributeIntArray(String eventAttributes, ArrayList<Integer> value) {
            if (eventAttributes != null && value != null) {
                getAndInitAttributes().putIntegerArrayList(eventAttributes, value);
            }
            return this;
        }

        public KruxEventTagBuilder attributeStringArray(String eventAttributes, ArrayList<String> value) {
            if (eventAttributes != null && value != null) {
                getAndInitAttributes().putStringArrayList(eventAttributes, value);
            }
            return this;
        }

        /**
         * Initializes the eventAttributes object if necessary
         *
         * @return The event attributes object
         */
        private Bundle getAndInitAttributes() {
            // Because the Bundle is created lazily, a builder given no attributes holds null until
            // build().
            if (eventAttributes == null) {
                eventAttributes = new Bundle();
            }
            return eventAttributes;
        }

        /**
         * Creates a new KruxEventTag object and tags it
         */
        public void tag() {
            // Builds and sends in one call; the tag's protected tag() can be called from here
            // because the builder is nested in the same class.
            build().tag();
        }

        /**
         * Creates a new KruxEventTag object with the data from the builder
         *
         * @return a KruxEventTag object
         */
        public KruxEventTag build() {
            // Makes sure the tag carries a non-null Bundle, so fireEvent receives an empty Bundle
            // rather than null when no attribute was added. Calling build() twice gives two tags
            // that share this same Bundle.
            if (eventAttributes == null) {
                eventAttributes = new Bundle();
            }
            return new KruxEventTag(this);
        }

        public String getEventUid() {
            return eventUid;
        }

        public Bundle getEventAttributes() {
            return eventAttributes;
        }
    }
}
