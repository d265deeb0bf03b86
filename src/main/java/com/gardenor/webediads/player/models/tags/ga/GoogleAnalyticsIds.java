/*
 * A pair of index sets, fixed at construction and stored globally through
 * PlayerParams.setGoogleAnalyticsIds; CustomDimensions and CustomMetrics read it on every put.
 */
package com.gardenor.webediads.player.models.tags.ga;

/**
 * The custom-dimension and custom-metric indexes of the host's Google Analytics property.
 */
public class GoogleAnalyticsIds {

    private final CustomDimensionsIds customDimensionsIds;
    private final CustomMetricsIds customMetricsIds;

    /**
     * Either argument may be null, and that kind of value is then left out of every hit.
     */
    public GoogleAnalyticsIds(CustomDimensionsIds customDimensionsIds, CustomMetricsIds customMetricsIds) {
        this.customDimensionsIds = customDimensionsIds;
        this.customMetricsIds = customMetricsIds;
    }

    public CustomDimensionsIds getCustomDimensionsIds() {
        return customDimensionsIds;
    }

    public CustomMetricsIds getCustomMetricsIds() {
        return customMetricsIds;
    }
}
