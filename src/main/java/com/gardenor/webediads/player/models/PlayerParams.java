package com.gardenor.webediads.player.models;

import android.text.TextUtils;

import com.gardenor.webediads.player.models.tags.ga.GoogleAnalyticsIds;

/**
 * What the player needs for one playback: the content media, the skin and the playback options. The
 * Google Analytics ids are global to the player (one configuration for every playback).
 */
public class PlayerParams {

    private static GoogleAnalyticsIds sGoogleAnalyticsIds;

    private ContentMedia contentMedia;
    private ContentMedia nextContentMedia;
    private UiConfiguration uiConfiguration;
    private int videoPosition;
    private String floatingText;
    private String defaultVideoQuality;
    private String chromecastImageHdUrl;
    private String chromecastImageLdUrl;
    private String videoPostrollMessage;
    private String cacheDir;
    private boolean localPlayingEnabled;

    public static boolean hasGoogleAnalyticsIds() {
        return sGoogleAnalyticsIds != null;
    }

    public static GoogleAnalyticsIds getGoogleAnalyticsIds() {
        return sGoogleAnalyticsIds;
    }

    public static void setGoogleAnalyticsIds(GoogleAnalyticsIds googleAnalyticsIds) {
        sGoogleAnalyticsIds = googleAnalyticsIds;
    }

    public ContentMedia getContentMedia() {
        return contentMedia;
    }

    public void setContentMedia(ContentMedia contentMedia) {
        this.contentMedia = contentMedia;
    }

    /**
     * The video after this one in the list, or null.
     */
    public ContentMedia getNextContentMedia() {
        return nextContentMedia;
    }

    public void setNextContentMedia(ContentMedia nextContentMedia) {
        this.nextContentMedia = nextContentMedia;
    }

    public UiConfiguration getUiConfiguration() {
        return uiConfiguration;
    }

    public void setUiConfiguration(UiConfiguration uiConfiguration) {
        this.uiConfiguration = uiConfiguration;
    }

    /**
     * Position of the content media in its list.
     */
    public int getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    /**
     * Text shown a few seconds over the video when it starts, or null.
     */
    public String getFloatingText() {
        return floatingText;
    }

    public boolean hasPrerollVastUrl() {
        return contentMedia != null && !TextUtils.isEmpty(contentMedia.getPrerollVastUrl());
    }

    public boolean hasPostrollVastUrl() {
        return contentMedia != null && !TextUtils.isEmpty(contentMedia.getPostrollVastUrl());
    }

    /**
     * Whether the content's local copy (ContentMedia.getContentLocalURL) is played when it has one.
     */
    public boolean isLocalPlayingEnabled() {
        return localPlayingEnabled;
    }

    /**
     * Quality played when the user has not chosen one, or null.
     */
    public String getDefaultVideoQuality() {
        return defaultVideoQuality;
    }

    public String getChromecastImageHdUrl() {
        return chromecastImageHdUrl;
    }

    public boolean hasChromecastImageHdUrl() {
        return !TextUtils.isEmpty(chromecastImageHdUrl);
    }

    public String getChromecastImageLdUrl() {
        return chromecastImageLdUrl;
    }

    public boolean hasChromecastImageLdUrl() {
        return !TextUtils.isEmpty(chromecastImageLdUrl);
    }

    /**
     * Post-roll countdown message, a format string with one %d (seconds), or null for the default one.
     */
    public String getVideoPostrollMessage() {
        return videoPostrollMessage;
    }

    /**
     * Directory of the disk cache of the played media, or null for no cache.
     */
    public String getCacheDir() {
        return cacheDir;
    }
}
