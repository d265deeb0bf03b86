package com.gardenor.analytics.krux;

import com.gardenor.analytics.krux.event.KruxEventTag;
import com.gardenor.analytics.krux.event.KruxScreenTag;

/**
 * Krux events and page views, each started as a builder ended by tag().
 */
public class KruxFeature {

    public KruxEventTag.KruxEventTagBuilder event(String eventUid) {
        return new KruxEventTag.KruxEventTagBuilder(eventUid);
    }

    public KruxScreenTag.KruxScreenTagBuilder screen(String pageUrl) {
        return new KruxScreenTag.KruxScreenTagBuilder(pageUrl);
    }
}
