package com.gardenor.ccgsocle.utils.animations;

/**
 * Names of the shared-element transitions between screens.
 */
public class TransitionCollection {
    public static final String POSTER = "transition_poster";
}
