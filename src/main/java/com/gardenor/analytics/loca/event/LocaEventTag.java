/*
 * Builds and sends a single Localytics event made of a name, string attributes and a customer
 * value increase, and can be passed through a Parcel. The builder collects attributes and can bump
 * per-name counters kept in a static map shared by every builder with the same event name, so
 * counts carry over from one builder to the next. tag() merges those counters into the attributes
 * as strings, turns an empty map into null, raises a negative value to zero and then calls
 * Localytics.tagEvent. With TagManager.DEBUG on, the sent event is also logged through
 * LocaLogging.
 */
package com.gardenor.analytics.loca.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.localytics.android.Localytics;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.logging.LocaLogging;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocaEventTag implements Parcelable {

    public String name;
    public Map<String, String> attributes;
    public long customerValueIncrease;
    public List<EventOccurrence> countOccurrences;

    public LocaEventTag(LocaEventTagBuilder builder) {
        this.name = builder.name;
        // Holds the builder's own map, not a copy, so the counts written in tag() also appear in
        // the builder's map.
        this.attributes = builder.attributes;
        this.customerValueIncrease = builder.customerValueIncrease;
        // This is the live list from the shared static map, so incr() calls made later on any
        // builder with this name change what a later tag() sends.
        countOccurrences = builder.getEventOccurrences();
    }

    public void tag() {
        TagManager.checkInit();

        if (!IterUtil.isEmpty(countOccurrences)) {
            if (this.attributes == null)
                this.attributes = new HashMap<>();
            for (EventOccurrence eventOccurrence : countOccurrences) {
                // A counter overrides a plain attribute of the same name; e.g. two incr() calls
                // give EVENT_OCCURRENCE = "2".
                this.attributes.put(eventOccurrence.getAttributeName(), String.valueOf(eventOccurrence.getOccurrence()));
            }
        }

        // An empty map is sent as null, including one left empty by removeAttribute().
        if (this.attributes != null && this.attributes.size() == 0)
            this.attributes = null;

        // A negative value such as -3 is sent as 0; zero and positive values pass unchanged.
        this.customerValueIncrease = Math.max(this.customerValueIncrease, 0);

        Localytics.tagEvent(name, attributes, customerValueIncrease);

        if (TagManager.DEBUG) {
            LocaLogging.log(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null map is written as size 0, so after unparcelling it comes back as an empty map,
        // not null. The occurrence counters are not written.
        if (this.attributes == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.attributes.size());
            for (Map.Entry<String, String> entry : this.attributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeLong(this.customerValueIncrease);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the exact order writeToParcel writes: name, entry count, key and value pairs,
     * then the value increase; countOccurrences stays null here.
     */
    protected LocaEventTag(Parcel in) {
        this.name = in.readString();
        int attributesSize = in.readInt();
        this.attributes = new HashMap<>(attributesSize);
        for (int i = 0; i < attributesSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.attributes.put(key, value);
        }
        this.customerValueIncrease = in.readLong();
    }

    public static final Parcelable.Creator<LocaEventTag> CREATOR = new Parcelable.Creator<LocaEventTag>() {
        @Override
        public LocaEventTag createFromParcel(Parcel source) {
            return new LocaEventTag(source);
        }

        @Override
        public LocaEventTag[] newArray(int size) {
            return new LocaEventTag[size];
        }
    };

    // CounterEvent

    public static class EventOccurrence {
        public static final String DEFAULT_EVENT_OCCURRENCE_CUSTOM_DIM_NAME = "EVENT_OCCURRENCE";

        private String attributeName;
        private int occurrence;


        public EventOccurrence(String attributeName) {
            this.attributeName = attributeName;
            this.occurrence = 0;
        }

        public void incr() {
            this.occurrence++;
        }

        public int getOccurrence() {
            return occurrence;
        }

        public String getAttributeName() {
            return attributeName;
        }
    }

    public static class LocaEventTagBuilder {

        /**
         * Static and keyed by event name, so counters outlive each builder and are shared by every
         * builder for that name in the process.
         */
        private static Map<String, List<EventOccurrence>> eventOccurrences = new HashMap<>();

        private String name;
        private Map<String, String> attributes;
        private long customerValueIncrease;

        public LocaEventTagBuilder(String name) {
            this.name = name;
        }

        private List<EventOccurrence> getEventOccurrences() {
            return eventOccurrences.get(name);
        }

        /**
         * Finds this event's counter for the attribute by a linear search, creating the list and a
         * counter starting at 0 on first use.
         */
        private EventOccurrence getEventOccurrence(String attributeName) {
            List<EventOccurrence> occurrences = eventOccurrences.get(this.name);
            if (occurrences == null) {
                occurrences = new ArrayList<>();
                eventOccurrences.put(this.name, occurrences);
            }

            EventOccurrence occurrence = null;
            for (EventOccurrence occ : occurrences) {
                if (occ.getAttributeName().equals(attributeName)) {
                    occurrence = occ;
                    break;
                }
            }
            if (occurrence == null) {
                occurrence = new EventOccurrence(attributeName);
                occurrences.add(occurrence);
            }
            return occurrence;
        }

        /**
         * A null map and null values are ignored; other values are stored as their toString()
         * text, replacing any earlier value under the same key.
         */
        public LocaEventTagBuilder attributes(Map<String, ?> attributes) {
            if (attributes != null) {
                if (this.attributes == null)
                    this.attributes = new HashMap<>();

                for (Map.Entry<String, ?> attribute : attributes.entrySet()) {
                    if (attribute.getValue() != null) {
                        this.attributes.put(attribute.getKey(), attribute.getValue().toString());
                    }
                }
            }
            return this;
        }

        public LocaEventTagBuilder attribute(final String attributeName, Object attribute) {
            if (attributeName != null && attribute != null) {
                if (this.attributes == null)
                    this.attributes = new HashMap<>();
                this.attributes.put(attributeName, attribute.toString());
            }
            return this;
        }

        /**
         * Removes only plain attributes; a counter with the same name is still added back in
         * tag().
         */
        public LocaEventTagBuilder removeAttribute(String attributeName) {
            if (attributeName != null) {
                if (this.attributes != null) {
                    if (this.attributes.containsKey(attributeName)) {
                        this.attributes.remove(attributeName);
                    }
                }
            }
            return this;
        }

        public LocaEventTagBuilder customerValueIncrease(long customerValueIncrease) {
            this.customerValueIncrease = customerValueIncrease;
            return this;
        }

        /**
         * Counts toward the shared counter, not this builder alone; e.g. incr("taps") once on each
         * of two builders for the same event, before either tags, makes the next tag() send taps =
         * "2".
         */
        public LocaEventTagBuilder incr(String attributeName) {
            EventOccurrence occurrence = getEventOccurrence(attributeName);
            occurrence.incr();
            return this;
        }

        public LocaEventTagBuilder incr() {
            return incr(EventOccurrence.DEFAULT_EVENT_OCCURRENCE_CUSTOM_DIM_NAME);
        }

        public void tag() {
            build().tag();
        }

        public LocaEventTag build() {
            return new LocaEventTag(this);
        }
    }
}
