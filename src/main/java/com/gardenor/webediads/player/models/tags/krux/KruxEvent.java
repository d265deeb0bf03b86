/*
 * Kinds of Krux event the player sends: a pre-roll start, its click, a summary.
 */
package com.gardenor.webediads.player.models.tags.krux;

public enum KruxEvent {
    PREROLL_START,
    PREROLL_CLICKED,
    SUMMARY
}
