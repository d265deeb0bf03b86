/*
 * Static gateway to the Outbrain SDK. init registers the app with a merchant id and records in
 * isInit whether that worked. fetchRecommendations and registerOBTextView do nothing until then.
 * Recommendation clicks are split by isPaid: paid links open in a Custom Tab, and free ones open
 * in an in-app web page activity, either EasyOutBrainActivity or a class the caller passes.
 * Support links take the same in-app path with an empty title.
 */
package com.gardenor.core.outbrain.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;
import com.outbrain.OBSDK.OutbrainException;
import com.outbrain.OBSDK.Viewability.OBTextView;
import com.gardenor.core.R;
import com.gardenor.core.outbrain.activities.EasyOutBrainActivity;
import com.gardenor.util.context.ContextUtil;

public class OutbrainHelper {

    /**
     * Shared by all static methods. It stays false until a registration succeeds.
     */
    private static boolean isInit = false;

    public static void init(Context context, String merchantId) {

        try {
            Outbrain.register(context, merchantId);
            isInit = true;
        } catch (OutbrainException e) {
            // A failed registration also turns off a previously successful state, so later fetches
            // and registrations are skipped.
            isInit = false;
        }
    }

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        // Without a successful init the listener is never called.
        if (isInit) {
            Outbrain.fetchRecommendations(request, listener);
        }
    }

    public static void registerOBTextView(OBTextView textView, OBRequest request) {
        if (isInit) {
            // The SDK gets the widget id and article URL taken from the request.
            Outbrain.registerOBTextView(textView, request.getWidgetId(), request.getUrl());
        }
    }

    public boolean isPaidRecommendation(OBRecommendation recommendation) {
        return recommendation.isPaid();
    }

    /**
     * Handle WebView and Url redirection on <b>free</b> recommendation.
     * N.B. In case of paid recommendation, launch Chrome Tabs page
     *
     * @param context context
     * @param recommendation recommendation
     */
    public static void handleClickOnRecommendation(Class activityToStart, Context context, OBRecommendation recommendation) {
        String url = Outbrain.getUrl(recommendation);
        if (recommendation.isPaid()) {
            openChromeTabs(context, url);
        } else {
            // The recommendation's source name becomes the toolbar title of the opened page.
            openWebview(activityToStart, context, recommendation.getSourceName(), url, false);
        }
    }

    public static void handleClickOnRecommendation(Context context, OBRecommendation recommendation) {
        // A null class makes openWebview fall back to EasyOutBrainActivity.
        handleClickOnRecommendation(null, context, recommendation);
    }

    public static void openSupport(final Class activityToStart, Context context, String supportUrl) {

        // An empty title is not stored by addExtra, so the support page opens with no title extra.
        openWebview(activityToStart, context, "", supportUrl, false);
    }

    public static void openSupport(Context context) {

        openSupport(null, context, context.getString(R.string.easy_outbrain_support));
    }

    public static void openSupport(final Class activityToStart, Context context) {

        openSupport(activityToStart, context, context.getString(R.string.easy_outbrain_support));
    }

    protected static void openWebview(final Class activityToStart, Context context, String title, String uri, boolean isPaidLink) {
        // Returns without opening anything when no activity is found for the given context.
        Activity activity = ContextUtil.scanForActivity(context);
        if (activity == null) return;

        // A custom activity gets the same extras as EasyOutBrainActivity, so it must read
        // EASY_URL_KEY and EASY_TITLE to show the page.
        if (activityToStart != null) {
            try {
                Intent it = new Intent(context, activityToStart);
                EasyOutBrainActivity.addExtra(it, uri, title);
                activity.startActivity(it);
            } catch (Exception e) {
            }
        } else {
            EasyOutBrainActivity.openMe(activity, uri, title);
        }
    }

    private static void openChromeTabs(Context context, String uri) {
        AppCompatActivity activity = ContextUtil.scanForActivity(context);
        if (activity == null) return;

        // Opens the URL in a Custom Tab built with default settings, using the activity found
        // above.
        Uri finalUri = Uri.parse(uri);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent intent = builder.build();
        intent.launchUrl(activity, finalUri);
    }

    private static void openUriInExternalBrowser(Context context, Uri uri) {
        // Hands the URI to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
