package com.gardenor.core.ads.immersive.model;

/**
 * A file of an immersive ad to keep on the device.
 */
public class DownloadableAsset {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    private final String mUrl;
    private final int mAssetType;

    public DownloadableAsset(String url, int assetType) {
        mUrl = url;
        mAssetType = assetType;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * {@link #TYPE_IMAGE} (0) or {@link #TYPE_VIDEO}.
     */
    public int getAssetType() {
        return mAssetType;
    }
}
