/*
 * Turns Localytics events, screen views, custom dimensions and profile attributes into Hit records
 * of type "Loca" and posts each one as JSON through Logging.log. Each method builds a fresh Hit
 * and Message, fills only the fields for its kind of record, and sends at once. The callers in
 * LocaFeature and LocaEventTag guard each call with TagManager.DEBUG.
 */
package com.gardenor.analytics.logging;

import android.util.SparseArray;

import com.gardenor.analytics.loca.event.LocaEventTag;
import com.gardenor.analytics.logging.models.Hit;
import com.gardenor.analytics.logging.models.Message;
import com.gardenor.analytics.logging.models.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LocaLogging {

    private static final String LOG_TYPE = "Loca";

    public static void log(LocaEventTag locaEventTag) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        message.type = "event";
        message.label = locaEventTag.name;
        // An event with no attributes leaves message.attributes unset instead of sending an empty
        // list.
        if (locaEventTag.attributes != null && locaEventTag.attributes.size() > 0) {
            final List<Pair> attributes = new ArrayList<>(locaEventTag.attributes.size());
            for (Map.Entry<String, String> attribute : locaEventTag.attributes.entrySet()) {
                attributes.add(new Pair(attribute.getKey(), attribute.getValue()));
            }
            message.attributes = attributes;
        }
        hit.message = message;
        Logging.log(hit.toJson());
    }

    public static void logScreen(String screen) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        message.type = "screenview";
        message.screen = screen;
        hit.message = message;
        Logging.log(hit.toJson());
    }

    public static void logCustomDimensions(SparseArray<String> customDims) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        message.type = "dimensions";
        hit.message = message;
        // Each dimension index becomes its decimal text, e.g. index 3 gives the key "3"; null
        // values are kept as null.
        final List<Pair> dimenAttributes = new ArrayList<>(customDims.size());
        for (int i = 0; i < customDims.size(); i++) {
            dimenAttributes.add(new Pair(Integer.toString(customDims.keyAt(i)), customDims.valueAt(i)));
        }
        hit.message.dimens = dimenAttributes;
        Logging.log(hit.toJson());
    }

    public static void logProfileAttributes(Map<String, Object> attributes) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        // Profile attributes carry the same type label as custom dimensions but go into
        // attributes, not dimens.
        message.type = "dimensions";
        hit.message = message;
        final List<Pair> attrs = new ArrayList<>(attributes.size());
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {

            // Null values are left out of the list rather than logged.
            if (attribute.getValue() != null) {
                final Object o = attribute.getValue();

                String value;

                // Arrays are expanded element by element, e.g. a long[] of 1 and 2 becomes "[1,
                // 2]"; any other array type falls back to toString().
                if (o.getClass().isArray()) {
                    // print all elements instead the reference
                    if (o instanceof long[]) {
                        value = Arrays.toString((long[]) o);
                    } else if (o instanceof Date[]) {
                        value = Arrays.toString((Date[]) o);
                    } else if (o instanceof String[]) {
                        value = Arrays.toString(((String[]) o));
                    } else {
                        value = o.toString();
                    }
                } else {
                    value = o.toString();
                }

                attrs.add(new Pair(attribute.getKey(), value));
            }
        }
        hit.message.attributes = attrs;
        Logging.log(hit.toJson());
    }
}
