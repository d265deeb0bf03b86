// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.model;

/** A delivered ad (never delivered here). */
public class SASAdElement {
    private String clickUrl;
    private String clickPixelUrl;
    private boolean closeOnClick;
    private int portraitWidth;
    private int portraitHeight;
    private int landscapeWidth;
    private int landscapeHeight;
    private long adDuration = -1;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getClickPixelUrl() {
        return clickPixelUrl;
    }

    public boolean isCloseOnClick() {
        return closeOnClick;
    }

    public int getPortraitWidth() {
        return portraitWidth;
    }

    public int getPortraitHeight() {
        return portraitHeight;
    }

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    public int getLandscapeHeight() {
        return landscapeHeight;
    }

    /** How long the ad shows, in ms; negative when it does not close by itself. */
    public long getAdDuration() {
        return adDuration;
    }
}
