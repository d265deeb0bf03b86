/*
 * Converts a GA tag into a Hit of log type "GA" whose Message carries the tag's fields, serialises
 * it with Hit.toJson and hands the text to Logging.log. Event and screen-view messages share the
 * dimension conversion in toPairs. Metrics and the non-interaction flag are part of neither
 * message.
 */
package com.gardenor.analytics.logging;

import android.util.SparseArray;

import com.gardenor.analytics.ga.event.GAEventTag;
import com.gardenor.analytics.ga.screen.GAScreenTag;
import com.gardenor.analytics.logging.models.Hit;
import com.gardenor.analytics.logging.models.Message;
import com.gardenor.analytics.logging.models.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds debug hits that describe Google Analytics tags and posts them as JSON through Logging.
 */
public class GALogging {

    private static final String LOG_TYPE = "GA";

    public static void log(GAEventTag tag) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        message.type = "event";
        message.category = tag.getCategory();
        message.action = tag.getAction();
        message.label = tag.getLabel();
        message.dimens = toPairs(tag.getCustomDimens());
        hit.message = message;
        Logging.log(hit.toJson());
    }

    public static void logScreen(GAScreenTag tag) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        // Screen views fill screen instead of category, action and label.
        message.type = "screenview";
        message.screen = tag.getScreenName();
        message.dimens = toPairs(tag.getCustomDimens());
        hit.message = message;
        Logging.log(hit.toJson());
    }

    /**
     * Dimension indices become decimal strings; no dimension gives null (left out of the JSON).
     */
    private static List<Pair> toPairs(SparseArray<String> customDimens) {
        if (customDimens == null || customDimens.size() == 0) {
            return null;
        }
        final List<Pair> pairs = new ArrayList<>(customDimens.size());
        // Example: index 3 with value "fr" becomes the pair ("3", "fr"); the pairs follow
        // SparseArray's ascending index order.
        for (int i = 0; i < customDimens.size(); i++) {
            pairs.add(new Pair(Integer.toString(customDimens.keyAt(i)), customDimens.valueAt(i)));
        }
        return pairs;
    }
}
