package com.gardenor.core.ads.immersive.model;

public class DownloadedVideo extends DownloadedAsset {

    private final String mThumbPath;

    public DownloadedVideo(String path, String thumbPath) {
        super(path);
        mThumbPath = thumbPath;
    }

    /**
     * The first frame of the video, saved next to it; null when none could be made.
     */
    public String getThumbPath() {
        return mThumbPath;
    }
}
