/*
 * Runs a ticket reservation flow inside the inherited reservation web view. The starting page is
 * the showtime's reservation URL unless ticketingUrl is set. A custom WebViewClient watches
 * navigation against the ticketing endpoint. A URL equal to the close target finishes the
 * activity. A URL containing "confirmation" triggers requestTicket. Finishing on the error page
 * sets the errored flag, which lets handleBack restart the flow instead of stepping back.
 */
package com.gardenor.ccgsocle.fragments.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardenor.local_sdk.api.base.WmpMovieApiBuilder;

import java.net.MalformedURLException;

public class ReservationWebViewFragment extends BaseReservationWebViewFragment {

    private static final String TAG = "ReservationView";
    /** The ticketing site: the API server's host (the setting WmpMovieApiBuilder.baseUrl). */
    private static final String TICKETING_ENDPOINT = WmpMovieApiBuilder.getBaseUrl();
    private static final String STAGING_TICKETING = "https://ticketing-stage.example";
    /**
     * Recomputed when each page finishes, as whether that page was the error URL; handleBack reads
     * it and clears it.
     */
    private boolean errored;

    public ReservationWebViewFragment() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the default user agent with a fixed string before any page is loaded.
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.4; One Build/KTU84L.H4) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36 [FB_IAB/FB4A;FBAV/28.0.0.20.16;]");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can reach MyJavaScriptInterface under the name "android"; this relies on
        // JavaScript being enabled on the line above.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "android");
    }

    @Override
    protected String getInitialUrl() throws MalformedURLException {
        // A non-empty ticketingUrl takes priority; null or "" falls back to the showtime's
        // reservation URL.
        return TextUtils.isEmpty(ticketingUrl) ?
                mShowtime.getReservationUrl() : ticketingUrl;
    }

    @Override
    protected void performInitialLoad() {
        // The base step runs first, then the URL is loaded.
        super.performInitialLoad();
        try {
            mWebView.loadUrl(getInitialUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @Override
    public boolean handleBack() {
        // On the error page, back restarts from the initial URL and wipes history so the error
        // page is not reached again; true tells the caller the press was consumed.
        if (errored) {
            performInitialLoad();
            mWebView.clearHistory();
            errored = false;
            return true;
        } else {
            return super.handleBack();
        }
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new ReservationWebViewClient();
    }

    class MyJavaScriptInterface {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void onUrlChange(final String url) {
            String s = "onUrlChange" + url;
        }
    }

    private class ReservationWebViewClient extends BaseWebViewClient {

        /**
         * Both targets are compared with exact string equality, so a URL with an extra query
         * string or fragment does not match.
         */
        private static final String URL_TO_ERROR = TICKETING_ENDPOINT + "error";

        private static final String URL_TO_CLOSE = TICKETING_ENDPOINT + "Tickets";
        private final String[] urlsToHandle = {URL_TO_CLOSE};

        @SuppressWarnings("unused")
        private ReservationWebViewClient() {
        }

        @Override
        protected boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request, final String stringUrl) {
            {
                String no_id = "shouldOverrideUrlLoading: " + stringUrl;
            }
            boolean shoulOverride = false;
            // Linear search over the handled URLs; the first exact match decides.
            for (String url : urlsToHandle) {
                if (url.equals(stringUrl)) {
                    shoulOverride = true;
                    break;
                }
            }
            if (shoulOverride) {
                // Closes the whole reservation screen; returning true stops the WebView from
                // loading the URL itself.
                getActivity().finish();
                return true;
            } else {
                // Unmatched URLs go to the base client's handling, such as opening PDFs.
                return super.shouldOverrideUrlLoading(view, request, stringUrl);
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Substring test, so any URL with "confirmation" anywhere shows the mask and spinner
            // and passes that URL to requestTicket.
            if (url.contains("confirmation")) {
                mMask.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                requestTicket(view.getContext(), url);
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            {
                String no_id = "onPageFinished: " + url;
            }
            // Reset on every finished page, so moving away from the error page clears the flag.
            errored = url.equals(URL_TO_ERROR);
            // When the endpoint root itself finishes loading, earlier history is dropped so back
            // cannot return to pages from before it.
            if (url.equals(TICKETING_ENDPOINT)) {
                mWebView.clearHistory();
            }
        }
    }
}
