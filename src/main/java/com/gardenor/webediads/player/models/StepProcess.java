package com.gardenor.webediads.player.models;

/**
 * The part of the player flow a layer plays.
 */
public enum StepProcess {
    CONTENT,
    POSTROLL
}
