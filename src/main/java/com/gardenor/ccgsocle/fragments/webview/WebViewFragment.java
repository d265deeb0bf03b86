/*
 * Shows a URI in a WebView after adding an "app=1" query parameter, with a loading spinner. The
 * URI is kept in the fragment arguments and re-saved on instance-state save. The base client shows
 * the spinner from page start to finish and resets scroll on each finished page. It sends ".pdf"
 * links to PdfOpenHelper instead of loading them. handleBack walks the WebView history and reports
 * whether it consumed the press.
 */
package com.gardenor.ccgsocle.fragments.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.PdfOpenHelper;

public class WebViewFragment extends BaseFragment {
    private static final String TAG = "WebViewFragment";

    /* member views */
    /** our webview */
    protected WebView mWebView;
    /** the progress bar spinning around */
    protected ProgressBar mProgressBar;
    /** dark screen during loading */
    protected View mMask;


    protected Uri mUri;
    private static final String APP_ANDROID_URL_SUFFIX ="?app=1";

    /**
     * The URI goes into the fragment arguments so a system-recreated fragment can read it back in
     * onCreate.
     */
    public static WebViewFragment getInstance(final Uri uri) {
        final WebViewFragment fragment = new WebViewFragment();
        new BundleManager().attachUri(uri).into(fragment);
        return fragment;
    }

    @SuppressWarnings("unused")
    public WebViewFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Uses the arguments on first creation and the saved bundle after recreation, before
        // super.onCreate runs.
        mUri = savedInstanceState == null ? new BundleManager().from(this).extractUri() : new BundleManager().from(savedInstanceState).extractUri();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The unmodified mUri is saved, so the "app=1" parameter is added again only at load time,
        // not stored.
        new BundleManager().attachUri(mUri).into(outState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the reservation layout, which must contain the webview, progressbar and mask
        // ids used below.
        final View view = inflater.inflate(R.layout.fragment_reservation_webview, container, false);

        //Init webview
        mWebView = (WebView) view.findViewById(R.id.webview);
        // The client is attached before loading, so the first page also gets the spinner and PDF
        // handling.
        mWebView.setWebViewClient(getWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content compatibility mode is set only on API 21 and later, the level at which
            // the setting exists.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Allows pages to request new windows.
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Zoom by gesture works while the on-screen zoom buttons stay hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        //Init views
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        mMask = view.findViewById(R.id.mask);

        // Runs after mProgressBar is assigned, because the client's page callbacks use it.
        performInitialLoad();
        return view;
    }

    protected void performInitialLoad() {
        final Uri loadUri = mUri.buildUpon().appendQueryParameter("app","1").build();
        mWebView.loadUrl(loadUri.toString());
    }

    public WebViewClient getWebViewClient() {
        return new BaseWebViewClient();
    }

    private void openPdf(final String url) {
        PdfOpenHelper.openPdfFromUrl(url, getActivity());
    }

    /**
     * Handle back press from activity
     *
     * @return true if we handled the pressed !
     */
    @SuppressWarnings("unused")
    public boolean handleBack() {
        // Guards against a back press before the view exists; false lets the caller handle back
        // itself.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }


    public class BaseWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at each page start and hidden in onPageFinished, so redirects can flicker it.
            mProgressBar.setVisibility(View.VISIBLE);
            {
                String no_id = "Page started: " + url;
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            mProgressBar.setVisibility(View.GONE);
            // Each finished page is reset to the top-left.
            view.scrollTo(0, 0);
            super.onPageFinished(view, url);
            {
                String no_id = "Page Finished: " + url;
            }

        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final String stringUrl) {
            // The older callback has no request object, so null is passed; the final modifier
            // makes the three-argument method the only override point.
            return shouldOverrideUrlLoading(view, null, stringUrl);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request, request.getUrl().toString());
        }

        protected boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request, final String stringUrl) {
            // Only URLs whose text ends exactly in lowercase ".pdf" are diverted; returning true
            // keeps the WebView from loading them, and false lets it load every other URL
            // normally.
            if (stringUrl.endsWith(".pdf")) {
                openPdf(stringUrl);
                return true;
            } else {
                return false;
            }
        }
    }
}
