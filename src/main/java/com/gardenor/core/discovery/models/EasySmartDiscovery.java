/*
 * Represents a discovery item, read through Gson fields, that adds an image URL and an open-inside
 * flag to the fields of EasyBasicSmartResponse. Starting to draw calls pixelPrint. A click first
 * calls hitUrlCounter, then opens the click URL either as a plain ACTION_VIEW intent or through
 * the registered deep-linking resolver.
 */
package com.gardenor.core.discovery.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;
import com.gardenor.core.deeplink.exceptions.DeepLinkingException;
import com.gardenor.core.deeplink.manager.DeepLinkingManager;

public class EasySmartDiscovery extends EasyBasicSmartResponse implements IEasyDiscovery {

    private static final String LOG_TAG = EasySmartDiscovery.class.getSimpleName();

    @SerializedName("image") private String mImage;
    /**
     * Stored as an int from the JSON; isOpenInside treats only 1 as true, so 0, 2 or a missing
     * field all mean false.
     */
    @SerializedName("openInside") private int mOpenInside;

    @Override
    public String getImageURL() {
        return mImage;
    }

    public boolean isOpenInside() {
        return mOpenInside == 1;
    }

    @Override
    public void onStartDrawing() {
        pixelPrint();
    }

    @Override
    public void onClick(Context context) {
        // The counter is hit before the URL is checked, so a click still counts when the URL is
        // null or empty.
        hitUrlCounter();
        String url = getClickUrl();
        if (!TextUtils.isEmpty(url)) {
            // The prefix "http" also matches "https". For example, an https URL with openInside 0
            // fires an ACTION_VIEW intent, while the same URL with openInside 1 goes to the
            // resolver with true; any other scheme always goes to the resolver.
            if (url.startsWith("http") && !isOpenInside()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }else {
                // When no resolver is registered, URLs that take this branch are dropped without
                // any action.
                if (DeepLinkingManager.get().hasDeepLinkingResolver()) {
                    try {
                        DeepLinkingManager.get().getDeepLinkingResolver()
                                .openFromUri(context, Uri.parse(url), isOpenInside());
                    } catch (DeepLinkingException e) {
                        // Links that cannot be resolved are ignored.
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "Discovery{" +
                "super.toString='" + super.toString() + '\'' +
                ", image='" + mImage + '\'' +
                ", openInside=" + mOpenInside +
                '}';
    }
}
