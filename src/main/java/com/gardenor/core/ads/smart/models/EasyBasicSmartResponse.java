package com.gardenor.core.ads.smart.models;

import com.google.gson.annotations.SerializedName;
import com.gardenor.util.network.NetworkUtil;

/**
 * Custom Smart ad, parsed from the "ad" object of the custom request answer. Subclasses add the
 * fields of their format.
 */
public class EasyBasicSmartResponse {

    @SerializedName("clickUrl") private String mClickUrl;
    @SerializedName("pixel") private String mPixelUrl;
    @SerializedName("counter") private String mCounterUrl;

    private transient String mRawJson;

    public EasyBasicSmartResponse() {
    }

    public void setRawJson(String rawJson) {
        mRawJson = rawJson;
    }

    public String getRawJson() {
        return mRawJson;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    /**
     * Impression: hits the pixel URL.
     */
    public void pixelPrint() {
        NetworkUtil.hit(mPixelUrl);
    }

    /**
     * Click: hits the click counter URL.
     */
    public void hitUrlCounter() {
        NetworkUtil.hit(mCounterUrl);
    }

    @Override
    public String toString() {
        return "EasyBasicSmartResponse{" +
                "clickUrl='" + mClickUrl + '\'' +
                ", pixel='" + mPixelUrl + '\'' +
                ", counter='" + mCounterUrl + '\'' +
                '}';
    }
}
