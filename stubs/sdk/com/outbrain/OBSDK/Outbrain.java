// Stand-in for the Outbrain SDK: no recommendation server here, every fetch answers "no
// recommendations" (on the main thread), and viewability is not reported.
package com.outbrain.OBSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Viewability.OBTextView;

public final class Outbrain {
    private static Context sContext;
    private static String sPartnerKey;

    private Outbrain() {
    }

    public static void register(Context context, String partnerKey) throws OutbrainException {
        if (context == null || partnerKey == null || partnerKey.isEmpty()) {
            throw new OutbrainException("Outbrain needs a context and a partner key");
        }
        sContext = context.getApplicationContext();
        sPartnerKey = partnerKey;
    }

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onOutbrainRecommendationsFailure(
                        new OutbrainException("No recommendations for widget " + request.getWidgetId()));
            }
        });
    }

    /** Ties the text view to a widget for viewability; nothing is reported here. */
    public static void registerOBTextView(OBTextView textView, String widgetId, String url) {
        if (textView != null) {
            textView.setWidget(widgetId, url);
        }
    }

    /** The URL a click on the recommendation opens. */
    public static String getUrl(OBRecommendation recommendation) {
        return recommendation.getUrl();
    }
}
