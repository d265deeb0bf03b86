package com.gardenor.webediads.player.interfaces;

/**
 * Told when the media volume goes to zero or leaves it.
 */
public interface OnVolumeChangedListener {

    void onMute();

    void onUnmute();
}
