package com.gardenor.webediads.player.interfaces;

/**
 * Callbacks of the player layers to the fragment that hosts them.
 */
public interface VideoInterface {

    boolean isAdded();

    /**
     * The current step (content or post-roll) played to its end.
     */
    void onStepCompleted();

    /**
     * The user asked for the video at this position of the list (the next one, from the next-video card).
     */
    void onVideoAtPosition(int position);
}
