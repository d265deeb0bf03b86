package com.gardenor.webediads.player.models;

/**
 * One rendition of a video: its quality name (e.g. "HD") and URL.
 */
public class QualityMedia {

    private final String contentQuality;
    private final String contentURL;

    public QualityMedia(String contentQuality, String contentURL) {
        this.contentQuality = contentQuality;
        this.contentURL = contentURL;
    }

    public String getContentQuality() {
        return contentQuality;
    }

    public String getContentURL() {
        return contentURL;
    }
}
