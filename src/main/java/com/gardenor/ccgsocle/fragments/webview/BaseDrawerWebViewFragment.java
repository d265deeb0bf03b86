package com.gardenor.ccgsocle.fragments.webview;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * Web page of the drawer: loaded as it is, or posted with the form data getData() gives.
 */
public abstract class BaseDrawerWebViewFragment extends WebViewFragment {

    /**
     * Form data (url-encoded) to post to the page; empty to load it plainly.
     */
    protected abstract String getData();

    @Override
    protected void performInitialLoad() {
        String data = getData();
        if (TextUtils.isEmpty(data)) {
            super.performInitialLoad();
        } else {
            mWebView.postUrl(mUri.toString(), data.getBytes(StandardCharsets.UTF_8));
        }
    }
}
