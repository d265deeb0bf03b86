package com.gardenor.webediads.player.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One video to play: its id, title, renditions (the first is the default) and the ad tags around it.
 */
public class ContentMedia {

    private final String contentId;
    private final String contentTitle;
    private final List<QualityMedia> qualityMedias = new ArrayList<>();
    private String prerollVastUrl;
    private String postrollVastUrl;
    private String contentLocalURL;
    private String contentPoster;

    /**
     * A video with a single rendition at contentUrl.
     */
    public ContentMedia(String contentId, String contentUrl, String contentTitle) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        qualityMedias.add(new QualityMedia(null, contentUrl));
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getPrerollVastUrl() {
        return prerollVastUrl;
    }

    public void setPrerollVastUrl(String prerollVastUrl) {
        this.prerollVastUrl = prerollVastUrl;
    }

    public String getPostrollVastUrl() {
        return postrollVastUrl;
    }

    /**
     * URL of a copy on the device, played instead when local playing is enabled; null when there is none.
     */
    public String getContentLocalURL() {
        return contentLocalURL;
    }

    public String getContentPoster() {
        return contentPoster;
    }

    /**
     * URL of the default rendition (the one played when the video has a single quality).
     */
    public String getQualityMedias() {
        QualityMedia defaultQuality = getDefault();
        return defaultQuality == null ? null : defaultQuality.getContentURL();
    }

    /**
     * URL of the rendition of that quality, or of the default one when the video has no such quality.
     */
    public String getContentURL(String quality) {
        for (QualityMedia qualityMedia : qualityMedias) {
            if (TextUtils.equals(qualityMedia.getContentQuality(), quality)) {
                return qualityMedia.getContentURL();
            }
        }
        return getQualityMedias();
    }

    public boolean hasMultipleQualities() {
        return qualityMedias.size() > 1;
    }

    public boolean hasQuality(String quality) {
        for (QualityMedia qualityMedia : qualityMedias) {
            if (TextUtils.equals(qualityMedia.getContentQuality(), quality)) {
                return true;
            }
        }
        return false;
    }

    public QualityMedia getDefault() {
        return qualityMedias.isEmpty() ? null : qualityMedias.get(0);
    }

    /**
     * Quality names, in the order of the renditions.
     */
    public Iterable<String> getQualities() {
        List<String> qualities = new ArrayList<>();
        for (QualityMedia qualityMedia : qualityMedias) {
            qualities.add(qualityMedia.getContentQuality());
        }
        return qualities;
    }
}
