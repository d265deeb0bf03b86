/*
 * Kinds of Localytics event the player sends; only a summary.
 */
package com.gardenor.webediads.player.models.tags.loca;

public enum LocalyticsEvent {
    SUMMARY
}
