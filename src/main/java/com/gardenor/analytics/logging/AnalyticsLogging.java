package com.gardenor.analytics.logging;

/**
 * A sink for plain-text analytics logs, set with TagManager#setAnalyticsLogging.
 */
public interface AnalyticsLogging {

    void log(String log);
}
