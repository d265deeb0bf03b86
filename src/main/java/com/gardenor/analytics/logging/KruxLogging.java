package com.gardenor.analytics.logging;

import android.os.Bundle;

import com.gardenor.analytics.krux.event.KruxEventTag;
import com.gardenor.analytics.krux.event.KruxScreenTag;
import com.gardenor.analytics.logging.models.Hit;
import com.gardenor.analytics.logging.models.Message;
import com.gardenor.analytics.logging.models.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds debug hits that describe Krux calls and posts them as JSON through Logging.
 */
public class KruxLogging {

    private static final String LOG_TYPE = "Krux";

    public static void log(KruxEventTag kruxEventTag) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        message.type = "event";
        message.label = kruxEventTag.getEventUid();
        message.attributes = toPairs(kruxEventTag.getEventAttributes());
        hit.message = message;
        Logging.log(hit.toJson());
    }

    /**
     * Page attributes go to attributes, user attributes to dimens.
     */
    public static void logScreen(KruxScreenTag kruxScreenTag) {
        final Hit hit = new Hit(LOG_TYPE);
        final Message message = new Message();
        message.type = "screenview";
        message.screen = kruxScreenTag.getPageUrl();
        message.attributes = toPairs(kruxScreenTag.getPageAttributes());
        message.dimens = toPairs(kruxScreenTag.getUserAttributes());
        hit.message = message;
        Logging.log(hit.toJson());
    }

    /**
     * Each entry's value as its String.valueOf; a null or empty bundle gives null (left out of the
     * JSON).
     */
    private static List<Pair> toPairs(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return null;
        }
        final List<Pair> pairs = new ArrayList<>(bundle.size());
        for (String key : bundle.keySet()) {
            pairs.add(new Pair(key, String.valueOf(bundle.get(key))));
        }
        return pairs;
    }
}
