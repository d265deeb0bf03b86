package com.gardenor.webediads.player.models;

/**
 * Now-playing data of the media being played (TV media session): URL, title, posters, duration.
 */
public class MediaData {

    private String contentUrl;
    private String title;
    private String posterHdUrl;
    private String posterUrl;
    private long duration;

    /**
     * The media is identified by its URL.
     */
    public String getId() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosterHdUrl() {
        return posterHdUrl;
    }

    public void setPosterHdUrl(String posterHdUrl) {
        this.posterHdUrl = posterHdUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    /**
     * Duration in ms.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
