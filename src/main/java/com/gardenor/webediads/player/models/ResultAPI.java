package com.gardenor.webediads.player.models;

/**
 * Data the host fetched for the post-roll preview (MainPlayerLayer.setResultFromExternalAPI).
 */
public interface ResultAPI {

    String getThumbnailURL();
}
