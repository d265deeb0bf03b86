/*
 * Wraps the Localytics SDK behind one object for events, customer and profile attributes, screens,
 * sessions and custom dimensions. Simple setters pass straight through to Localytics. Profile
 * attributes and custom dimensions are gathered in small builders that only call Localytics when
 * send() runs. Events are built by LocaEventTagBuilder and sent from there. When TagManager.DEBUG
 * is set, each batch sent from the builders and each screen tag is also passed to LocaLogging,
 * which posts a JSON record to the logging server.
 */
package com.gardenor.analytics.loca;

import android.util.SparseArray;

import com.localytics.android.Localytics;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.loca.event.LocaEventTag;
import com.gardenor.analytics.logging.LocaLogging;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocaFeature {

    // event

    public LocaEventTag.LocaEventTagBuilder event(String name) {
        // Returns a fresh builder on each call; nothing reaches Localytics until tag() is called
        // on it or on the LocaEventTag it builds.
        return new LocaEventTag.LocaEventTagBuilder(name);
    }

    // profile attributes

    public void setCustomerId(String customerId) {
        Localytics.setCustomerId(customerId);
    }

    public void setCustomerEmail(String customerEmail) {
        Localytics.setCustomerEmail(customerEmail);
    }

    public void setCustomerFirstName(String customerFirstName) {
        Localytics.setCustomerFirstName(customerFirstName);
    }

    public void setCustomerFullName(String customerFullName) {
        Localytics.setCustomerFullName(customerFullName);
    }

    public void setCustomerLastName(String customerLastName) {
        Localytics.setCustomerLastName(customerLastName);
    }

    public void setProfileAttribute(String attribute, Date values) {
        Localytics.setProfileAttribute(attribute, values);
    }

    public void setProfileAttribute(String attribute, Date[] values) {
        Localytics.setProfileAttribute(attribute, values);
    }

    public void setProfileAttribute(String attribute, long values) {
        Localytics.setProfileAttribute(attribute, values);
    }

    /**
     * Each call yields a new, empty builder, so attributes added to one builder are never seen by
     * another.
     */
    public LocaProfileAttributeBuilder profileAttributes() {
        return new LocaProfileAttributeBuilder();
    }

    @Deprecated
    public void setProfileAttribute(String attribute, long[] values) {
        // Routes the array through the builder, so it takes the same send path as builder calls,
        // including the debug log.
        profileAttributes().attribute(attribute, values).send();
    }

    @Deprecated
    public void setProfileAttribute(final String attribute, Object value) {
        // Only a Long, long[], Date, Date[], String or String[] passes the builder's type filter;
        // any other value, e.g. an Integer 5 rather than 5L, is dropped and nothing is sent.
        profileAttributes().attributes(new HashMap<String, Object>() {{
            put(attribute, value);
        }}).send();
    }

    @Deprecated
    public void deleteProfileAttribute(final String attribute) {
        // Queues the name for deletion and sends at once; no values are set because the builder's
        // attribute map stays empty.
        profileAttributes().delete(attribute).send();
    }

    // screen & session

    public void tagScreen(String screen, boolean uploadData) {
        // Opens a session on every screen tag, before tagging the screen.
        Localytics.openSession();
        Localytics.tagScreen(screen);
        // With uploadData false no upload is requested here; the one-argument overload always
        // passes true.
        if (uploadData)
            Localytics.upload();
        if(TagManager.DEBUG)
            LocaLogging.logScreen(screen);
    }

    public void tagScreen(String screen) {
        tagScreen(screen, true);
    }

    public void openSession() {
        Localytics.openSession();
    }

    public void closeSession() {
        Localytics.closeSession();
    }

    // custom dim

    public LocaCustomDimBuilder customDims() {
        return new LocaCustomDimBuilder();
    }

    @Deprecated
    public void setCustomDimension(int customDimension, String value) {
        // Builds a one-entry batch and sends it immediately; a null value is passed on as null.
        customDims().customDim(customDimension, value).send();
    }

    public static class LocaCustomDimBuilder {

        /**
         * Keyed by dimension index; a second value for the same index replaces the first, and a
         * null value is stored as null rather than as text.
         */
        private SparseArray<String> mCustomDims;

        private LocaCustomDimBuilder() {
            mCustomDims = new SparseArray<>();
        }

        public LocaCustomDimBuilder customDim(int customDimension, Object value) {
            mCustomDims.put(customDimension, value == null ? null : value.toString());
            return this;
        }

        /**
         * Copies every entry of the given array, converting each non-null value with toString();
         * an index already present is overwritten.
         */
        public LocaCustomDimBuilder customDims(SparseArray<?> customDims) {
            for (int i = 0; i < customDims.size(); i++) {
                final Object value = customDims.valueAt(i);
                mCustomDims.put(customDims.keyAt(i), value == null ? null : value.toString());
            }
            return this;
        }

        public void send() {
            // An empty batch makes no SDK call and writes no debug log. Indexes are set in
            // ascending order, since SparseArray keeps its keys sorted.
            if (mCustomDims.size() > 0) {
                for (int i = 0; i < mCustomDims.size(); i++) {
                    Localytics.setCustomDimension(mCustomDims.keyAt(i), mCustomDims.valueAt(i));
                }
                if (TagManager.DEBUG)
                    LocaLogging.logCustomDimensions(mCustomDims);
            }
        }
    }

    public static class LocaProfileAttributeBuilder {

        /**
         * Map keys make a repeated attribute name keep only its last value, whatever its type.
         */
        private Map<String, Object> mAttributes;
        private List<String> mDeletedAttributes;

        private LocaProfileAttributeBuilder() {
            mAttributes = new HashMap<>();
            mDeletedAttributes = new ArrayList<>();
        }

        /**
         * The long is boxed to Long, which is the type send() checks first.
         */
        public LocaProfileAttributeBuilder attribute(String attribute, long value) {
            mAttributes.put(attribute, value);
            return this;
        }

        public LocaProfileAttributeBuilder attribute(String attribute, long[] values) {
            mAttributes.put(attribute, values);
            return this;
        }

        public LocaProfileAttributeBuilder attribute(String attribute, Date value) {
            mAttributes.put(attribute, value);
            return this;
        }

        public LocaProfileAttributeBuilder attribute(String attribute, Date[] values) {
            mAttributes.put(attribute, values);
            return this;
        }

        public LocaProfileAttributeBuilder attribute(String attribute, String value) {
            mAttributes.put(attribute, value);
            return this;
        }

        public LocaProfileAttributeBuilder attribute(String attribute, String[] values) {
            mAttributes.put(attribute, values);
            return this;
        }

        public LocaProfileAttributeBuilder delete(String attribute) {
            mDeletedAttributes.add(attribute);
            return this;
        }

        public LocaProfileAttributeBuilder delete(List<String> attributes) {
            mDeletedAttributes.addAll(attributes);
            return this;
        }

        /**
         * Filters by runtime type so send() can find a matching Localytics overload; unsupported
         * types and nulls (instanceof is false for null) are skipped without error.
         */
        public LocaProfileAttributeBuilder attributes(Map<String, Object> attributes) {
            for (Map.Entry<String, Object> profile : attributes.entrySet()) {
                final Object value = profile.getValue();
                if (value instanceof Long ||
                        value instanceof long[] ||
                        value instanceof Date ||
                        value instanceof Date[] ||
                        value instanceof String ||
                        value instanceof String[]) {
                    mAttributes.put(profile.getKey(), value);
                }
            }
            return this;
        }

        public void send() {
            // All sets are sent before any deletion, so an attribute both set and deleted in one
            // builder ends up deleted. The debug log covers only the set values.
            if (!mAttributes.isEmpty()) {
                for (Map.Entry<String, Object> attribute : mAttributes.entrySet()) {
                    String key = attribute.getKey();
                    Object value = attribute.getValue();
                    // Each value type goes to its own Localytics overload; the casts match because
                    // the typed attribute() methods and attributes() store only these six types.
                    if (value instanceof Long) {
                        Localytics.setProfileAttribute(key, (long) value);
                    } else if (value instanceof long[]) {
                        Localytics.setProfileAttribute(key, (long[]) value);
                    } else if (value instanceof Date) {
                        Localytics.setProfileAttribute(key, (Date) value);
                    } else if (value instanceof Date[]) {
                        Localytics.setProfileAttribute(key, (Date[]) value);
                    } else if (value instanceof String) {
                        Localytics.setProfileAttribute(key, (String) value);
                    } else if (value instanceof String[]) {
                        Localytics.setProfileAttribute(key, (String[]) value);
                    }
                }
                if (TagManager.DEBUG)
                    LocaLogging.logProfileAttributes(mAttributes);
            }
            if (!mDeletedAttributes.isEmpty()) {
                for (String deletedAttribute : mDeletedAttributes) {
                    Localytics.deleteProfileAttribute(deletedAttribute);
                }
            }
        }
    }
}
