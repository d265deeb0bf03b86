// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.model;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A delivered native ad: its texts and images; counts its impressions and clicks. */
public class SASNativeAdElement {
    private String title;
    private String subtitle;
    private String body;
    private String sponsored;
    private String calltoAction;
    private String clickUrl;
    private ImageElement icon;
    private ImageElement coverImage;
    private int impressionCount;
    private int clickCount;
    private final List<View> registeredViews = new ArrayList<>();

    public static class ImageElement {
        private final String url;
        private final int width;
        private final int height;

        public ImageElement(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public String getSponsored() {
        return sponsored;
    }

    public String getCalltoAction() {
        return calltoAction;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public ImageElement getIcon() {
        return icon;
    }

    public ImageElement getCoverImage() {
        return coverImage;
    }

    /** Counted locally: there is no ad server to tell. */
    public void triggerImpressionCount() {
        impressionCount++;
        Log.d("SASNativeAdElement", "impression " + impressionCount);
    }

    public void triggerClickCount() {
        clickCount++;
        Log.d("SASNativeAdElement", "click " + clickCount);
    }

    public void registerView(View view) {
        if (view != null && !registeredViews.contains(view)) {
            registeredViews.add(view);
        }
    }

    public void unregisterView(View view) {
        registeredViews.remove(view);
    }
}
